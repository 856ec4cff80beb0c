/*
 * The sender an external share source sends audio through: a native sender, released by
 * destroy() when audio sharing stops.
 */
package us.zoom.internal.rawdata;

import us.zoom.sdk.ZoomSDKShareAudioSender;

public class ShareAudioSenderImpl implements ZoomSDKShareAudioSender {

    /** The native sender; 0 once destroyed. */
    private volatile long mNativeHandle;

    public ShareAudioSenderImpl(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void destroy() {
        mNativeHandle = 0;
    }

    public boolean isDestroyed() {
        return mNativeHandle == 0;
    }
}
