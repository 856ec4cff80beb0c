/*
 * A service of the bridge: code looks it up by this interface (ModuleLocator.getService) and gets
 * the provider the services table registers under its name.
 */
package us.zoom.module.api.zr;

public interface IZmZRService {

    /** The user signed out: the room session of this device ends. */
    void onLogout();

    /** Drops any room pairing under way, before a new QR scan. */
    void resetState();
}
