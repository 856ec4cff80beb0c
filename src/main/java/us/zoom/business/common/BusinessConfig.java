/*
 * How the app is built to run: as the full app, or as a meeting SDK inside a host app (set once at
 * start by the SDK).
 */
package us.zoom.business.common;

import androidx.annotation.NonNull;

public class BusinessConfig {

    private static final BusinessConfig sInstance = new BusinessConfig();

    private volatile boolean mSdkMode;

    @NonNull
    public static BusinessConfig getInstance() {
        return sInstance;
    }

    public boolean isSdkMode() {
        return mSdkMode;
    }

    public void setSdkMode(boolean sdkMode) {
        mSdkMode = sdkMode;
    }

}
