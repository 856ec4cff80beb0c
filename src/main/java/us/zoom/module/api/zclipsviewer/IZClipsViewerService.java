/*
 * A service of the bridge: code looks it up by this interface (ModuleLocator.getService) and gets
 * the provider the services table registers under its name.
 */
package us.zoom.module.api.zclipsviewer;

public interface IZClipsViewerService {

    /** The clips viewer loads its library page from this address. */
    void reloadWebView(String htmlUrl);

    /** A clip was recorded; the viewer adds it (its page address). */
    void notifyZClipsRecordingSuccess(String htmlUrl);
}
