/*
 * The sender an external share source sends video through: a native sender, released by
 * destroy() when sharing stops.
 */
package us.zoom.internal.rawdata;

import us.zoom.sdk.ZoomSDKShareSender;

public class ShareSenderImpl implements ZoomSDKShareSender {

    /** The native sender; 0 once destroyed. */
    private volatile long mNativeHandle;

    public ShareSenderImpl(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void destroy() {
        mNativeHandle = 0;
    }

    public boolean isDestroyed() {
        return mNativeHandle == 0;
    }
}
