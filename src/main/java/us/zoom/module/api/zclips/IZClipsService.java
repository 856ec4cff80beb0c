/*
 * A service of the bridge: code looks it up by this interface (ModuleLocator.getService) and gets
 * the provider the services table registers under its name.
 */
package us.zoom.module.api.zclips;

public interface IZClipsService {

    /** Stops the clips process; cleanUp also drops its unsaved working files. */
    void stopZClipsWithCleanUp(boolean cleanUp);
}
