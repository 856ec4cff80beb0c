/*
 * The meeting's navigation screen on the car display, shown from an app screen it holds until
 * released.
 */
package com.belrozo.videobox.auto;

import androidx.annotation.Nullable;

import com.belrozo.zauto.api.INavigationScreen;

import us.zoom.uicommon.activity.ZMActivity;

public class AutoNavigationScreen implements INavigationScreen {

    @Nullable
    private ZMActivity activity;

    public AutoNavigationScreen(ZMActivity activity) {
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
