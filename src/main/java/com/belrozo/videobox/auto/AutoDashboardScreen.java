/*
 * The meeting's dashboard screen on the car display, shown from an app screen it holds until
 * released.
 */
package com.belrozo.videobox.auto;

import androidx.annotation.Nullable;

import com.belrozo.zauto.api.IDashboardScreen;

import us.zoom.uicommon.activity.ZMActivity;

public class AutoDashboardScreen implements IDashboardScreen {

    @Nullable
    private ZMActivity activity;

    public AutoDashboardScreen(ZMActivity activity) {
        this.activity = activity;
    }

    @Nullable
    public ZMActivity getActivity() {
        return activity;
    }

    @Override
    public void release() {
        activity = null;
    }
}
