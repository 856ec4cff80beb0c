/*
 * Asks the conference app whether a call is currently active.
 */
package com.belrozo.videobox;

import com.belrozo.videobox.ptapp.ZmPTApp;

public final class CallStatus {
    public static boolean hasActiveCall2() {
        return ZmPTApp.getInstance().getConfApp().hasActiveCall();
    }
}
