/*
 * An external source of share video: told when it may start sending (with the sender) and when
 * to stop.
 */
package us.zoom.sdk;

public interface ZoomSDKShareSource {

    void onStartSend(ZoomSDKShareSender sender);

    void onStopSend();
}
