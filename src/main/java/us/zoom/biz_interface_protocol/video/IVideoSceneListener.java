/*
 * Told what happened to my video after a video-scene action.
 */
package us.zoom.biz_interface_protocol.video;

public interface IVideoSceneListener {

    void onVideoStarted();

    void onVideoStopped();

    /** The start was refused; reason is the check's code. */
    void onStartVideoFailed(int reason);

    void onCameraUnavailable();

    /** Video is blocked because this device is a connected companion device. */
    void onCompanionModeVideoBlocked();
}
