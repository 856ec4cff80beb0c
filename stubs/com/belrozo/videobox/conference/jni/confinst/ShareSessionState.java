/*
 * Stands in for the native share session's state: whether sending is disabled, whether the
 * present-room UI shows, and whether this client is a direct share client (written into the
 * default instance's context, where isDirectShareClient reads it).
 */
package com.belrozo.videobox.conference.jni.confinst;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class ShareSessionState {

    private final ConfInstManager mManager;
    private volatile boolean mSendingDisabled;
    private volatile boolean mShowPresentRoomUI;

    public ShareSessionState(ConfInstManager manager) {
        mManager = manager;
    }

    public boolean isSendingDisabled() {
        return mSendingDisabled;
    }

    public void setSendingDisabled(boolean disabled) {
        mSendingDisabled = disabled;
    }

    public boolean isShowPresentRoomUI() {
        return mShowPresentRoomUI;
    }

    public void setDirectShareClientStatus(boolean isDirectShareClient) {
        mManager.getDefaultConfInst().getConfContext()
                .setFlag(ZmDefaultConfContext.Flag.DIRECT_SHARE_CLIENT, isDirectShareClient);
    }
}
