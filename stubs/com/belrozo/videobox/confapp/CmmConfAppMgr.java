/*
 * Stands in for the native in-meeting apps manager. requestConfAppList records a request (one at a
 * time); the engine answers it later with answerConfAppList, which keeps the list (null when the
 * load failed) and reports the result through SdkListenerManager, where the app listens.
 */
package com.belrozo.videobox.confapp;

import androidx.annotation.Nullable;

import com.belrozo.videobox.sdk.SdkListenerManager;

import java.util.ArrayList;
import java.util.List;

public class CmmConfAppMgr {

    /** Names of the apps of the last answer; null before any successful answer. */
    @Nullable
    private List<String> mAppList;

    private boolean mRequestPending;

    /** False when a request is already waiting for its answer (nothing new is sent). */
    public synchronized boolean requestConfAppList() {
        if (mRequestPending) {
            return false;
        }
        mRequestPending = true;
        return true;
    }

    public synchronized boolean isRequestPending() {
        return mRequestPending;
    }

    /** The engine's answer to the pending request; null apps means the load failed. */
    public void answerConfAppList(@Nullable List<String> apps) {
        synchronized (this) {
            mRequestPending = false;
            if (apps != null) {
                mAppList = new ArrayList<>(apps);
            }
        }
        SdkListenerManager.getInstance().onConfAppListResult(apps != null);
    }

    @Nullable
    public synchronized List<String> getConfAppList() {
        return mAppList == null ? null : new ArrayList<>(mAppList);
    }
}
