/*
 * Keeps a car call's audio on the car: whenever the call's audio state changes (or a refresh is
 * asked), a call that can use the Bluetooth route and is elsewhere is moved to it, unless the
 * handler follows the system's route choice.
 */
package com.belrozo.videobox.auto;

import android.telecom.CallAudioState;
import android.telecom.Connection;

import us.zoom.core.helper.LogHelper;

public class AutoCallAudioHandler {

    private static final String TAG = "AutoCallAudioHandler";
    private final Connection connection;
    /** True to leave the route to the system. */
    private final boolean followSystemRoute;

    public AutoCallAudioHandler(Connection connection, boolean followSystemRoute) {
        this.connection = connection;
        this.followSystemRoute = followSystemRoute;
    }

    public void refresh() {
        CallAudioState state = connection.getCallAudioState();
        if (followSystemRoute || state == null) {
            return;
        }
        boolean carRoute = (state.getSupportedRouteMask() & CallAudioState.ROUTE_BLUETOOTH) != 0;
        if (carRoute && state.getRoute() != CallAudioState.ROUTE_BLUETOOTH) {
            LogHelper.info(TAG, "route call audio to the car");
            connection.setAudioRoute(CallAudioState.ROUTE_BLUETOOTH);
        }
    }

    public void onAudioStateChanged() {
        refresh();
    }
}
