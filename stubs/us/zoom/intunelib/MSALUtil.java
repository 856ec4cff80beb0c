/*
 * Stand-in for the Microsoft authentication (MSAL) library's token holder: a token fetch starts
 * with acquireToken and ends when the library delivers the token (onTokenAcquired, the library's
 * side), which then goes to the app's Intune login assistant for verification.
 */
package us.zoom.intunelib;

import androidx.annotation.Nullable;

public class MSALUtil {

    @Nullable
    private static String sToken;
    private static boolean sFetchingToken;

    @Nullable
    public static synchronized String getToken() {
        return sToken;
    }

    public static synchronized boolean isFetchingToken() {
        return sFetchingToken;
    }

    /** Starts fetching a token for the Microsoft account. */
    public static synchronized void acquireToken() {
        sFetchingToken = true;
    }

    /** The library delivered the token. */
    public static void onTokenAcquired(@Nullable String token) {
        synchronized (MSALUtil.class) {
            sToken = token;
            sFetchingToken = false;
        }
        IIntuneLoginAssistant assistant = ZmIntuneLoginManager.getInstance().getLoginAssistant();
        if (assistant != null) {
            assistant.verifyIntuneToken();
        }
    }
}
