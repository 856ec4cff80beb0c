/*
 * Stands in for the native service hub that sends requests to the paired room system (ZR): here,
 * opening an app on the room. The room takes it only when paired and able to run apps; the apps it
 * was asked to open are kept in order.
 */
package com.belrozo.videobox.ptapp;

import androidx.annotation.NonNull;

import com.belrozo.videobox.zr.ZmZRMgr;

import java.util.ArrayList;
import java.util.List;

public class ZMServiceHubHelper {

    private static final ZMServiceHubHelper sInstance = new ZMServiceHubHelper();

    private final List<String> mOpenedApps = new ArrayList<>();

    @NonNull
    public static ZMServiceHubHelper getInstance() {
        return sInstance;
    }

    /** transfer: move the app from this device to the room rather than open it anew. */
    public synchronized boolean openZoomAppOnZR(String appId, String appName, int runningEnv, String targetUrl,
                                                boolean transfer) {
        if (!ZmZRMgr.getInstance().isSupportOpenApps()) {
            return false;
        }
        mOpenedApps.add(appId);
        return true;
    }

    @NonNull
    public synchronized List<String> getOpenedApps() {
        return new ArrayList<>(mOpenedApps);
    }
}
