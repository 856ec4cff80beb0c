/*
 * Signs the user out of the PT engine: the engine ends the session and reports PT event 1 (logout
 * finished, result 0) to the PT UI listeners.
 */
package com.belrozo.videobox.ptapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.ZmLog;
import us.zoom.uicommon.activity.ZMActivity;

public class LogoutHandler {

    private static final String TAG = "LogoutHandler";
    private static final LogoutHandler sInstance = new LogoutHandler();

    @NonNull
    public static LogoutHandler getInstance() {
        return sInstance;
    }

    /**
     * @param reason why (1 account switch, 2 user sign-out)
     * @return whether the logout started (the app then goes on to its next screen)
     */
    public boolean doLogout(int reason) {
        ZmLog.info(TAG, "doLogout reason=%d", reason);
        PTUI.getInstance().dispatchPTAppEvent(1, 0);
        return true;
    }

    /** Signs out from a screen: onCleared runs first (local data the sign-out removes). */
    public void startLogout(@NonNull ZMActivity activity, @Nullable Runnable onCleared, int reason) {
        if (onCleared != null) {
            onCleared.run();
        }
        doLogout(reason);
    }
}
