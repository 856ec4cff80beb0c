/*
 * Stand-in for the car host: the Android Auto car app service and session (androidx.car.app, not
 * available here) that show the meeting on the car's display. It keeps in memory what the display
 * shows: the screens' provider, the participant count, the status text and the call's telecom
 * state, each set by the app and read back by the host's screens.
 */
package com.belrozo.zauto;

import android.content.Context;

import androidx.annotation.Nullable;

import com.belrozo.zauto.api.IAutoScreenProvider;

public class ZAutoController {

    private static ZAutoController instance;

    @Nullable
    private IAutoScreenProvider screenProvider;
    private int userCount;
    @Nullable
    private String statusText;
    /** android.telecom.Connection state of the meeting call shown, e.g. STATE_HOLDING. */
    private int callState;

    public static synchronized ZAutoController getInstance(Context context) {
        if (instance == null) {
            instance = new ZAutoController();
        }
        return instance;
    }

    public synchronized void setScreenProvider(@Nullable IAutoScreenProvider provider) {
        screenProvider = provider;
    }

    @Nullable
    public synchronized IAutoScreenProvider getScreenProvider() {
        return screenProvider;
    }

    public synchronized void updateUserCount(int count) {
        userCount = count;
    }

    public synchronized int getUserCount() {
        return userCount;
    }

    public synchronized void updateStatusText(@Nullable String text) {
        statusText = text;
    }

    @Nullable
    public synchronized String getStatusText() {
        return statusText;
    }

    public synchronized void updateCallState(int state) {
        callState = state;
    }

    public synchronized int getCallState() {
        return callState;
    }
}
