/*
 * Stands in for the SDK host's share settings: whether the host app lets the meeting share this
 * device's screen (not until it says so).
 */
package com.belrozo.videobox.sdk;

import androidx.annotation.NonNull;

public class SdkShareHelper {

    private static final SdkShareHelper sInstance = new SdkShareHelper();

    private volatile boolean mCanShareScreen;

    @NonNull
    public static SdkShareHelper getInstance() {
        return sInstance;
    }

    public boolean canShareScreen() {
        return mCanShareScreen;
    }

    public void setCanShareScreen(boolean can) {
        mCanShareScreen = can;
    }
}
