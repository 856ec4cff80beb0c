/*
 * An external source of share audio: told when it may start sending (with the sender) and when to
 * stop.
 */
package us.zoom.sdk;

public interface ZoomSDKShareAudioSource {

    void onStartSendAudio(ZoomSDKShareAudioSender sender);

    void onStopSendAudio();
}
