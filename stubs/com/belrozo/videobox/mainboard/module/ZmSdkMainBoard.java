/*
 * Stands in for the SDK's mainboard: whether the SDK has created its conference app (it does when
 * it starts or joins a meeting).
 */
package com.belrozo.videobox.mainboard.module;

public class ZmSdkMainBoard {

    private volatile boolean mSDKConfAppCreated;

    public boolean isSDKConfAppCreated() {
        return mSDKConfAppCreated;
    }

    public void setSDKConfAppCreated(boolean created) {
        mSDKConfAppCreated = created;
    }
}
