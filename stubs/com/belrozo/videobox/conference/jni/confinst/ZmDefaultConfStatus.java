/*
 * Stands in for the native conference status of one instance: values the engine sets with the
 * setters and the app reads back. A webinar shows one share at a time until told otherwise.
 */
package com.belrozo.videobox.conference.jni.confinst;

public class ZmDefaultConfStatus implements IDefaultConfStatus {

    private volatile int mWebinarMaxShareCount = 1;
    private volatile boolean mAllowedShareWhiteboard;
    private volatile boolean mShareDisabledByInfoBarrier;
    private volatile int mNewBOStatus = NEW_BO_NONE;
    private volatile boolean mShareDisabledByExternalLimit;
    private volatile boolean mHost;

    @Override
    public int getWebinarMaxShareCount() {
        return mWebinarMaxShareCount;
    }

    public void setWebinarMaxShareCount(int count) {
        mWebinarMaxShareCount = count;
    }

    @Override
    public boolean isAllowedShareWhiteboard() {
        return mAllowedShareWhiteboard;
    }

    public void setAllowedShareWhiteboard(boolean allowed) {
        mAllowedShareWhiteboard = allowed;
    }

    @Override
    public boolean isShareDisabledByInfoBarrier() {
        return mShareDisabledByInfoBarrier;
    }

    public void setShareDisabledByInfoBarrier(boolean disabled) {
        mShareDisabledByInfoBarrier = disabled;
    }

    @Override
    public boolean isHost() {
        return mHost;
    }

    public void setHost(boolean host) {
        mHost = host;
    }

    @Override
    public int getNewBOStatus() {
        return mNewBOStatus;
    }

    public void setNewBOStatus(int status) {
        mNewBOStatus = status;
    }

    /** Sharing is turned off by a limit outside the meeting (the account's or the network's). */
    public boolean isShareDisabledByExternalLimit() {
        return mShareDisabledByExternalLimit;
    }

    public void setShareDisabledByExternalLimit(boolean disabled) {
        mShareDisabledByExternalLimit = disabled;
    }
}
