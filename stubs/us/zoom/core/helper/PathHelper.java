/*
 * Stand-in for the native engine's path helper: it answers the web server address of the signed-in
 * account, which the engine learns at sign-in. Kept in memory; empty until an address is set.
 */
package us.zoom.core.helper;

import androidx.annotation.Nullable;

public class PathHelper {

    @Nullable
    private static String sServerUrl;

    /** The engine records the account's web server address, e.g. "https://example.videobox.us". */
    public static void setServerUrl(@Nullable String serverUrl) {
        sServerUrl = serverUrl;
    }

    @Nullable
    public static String getServerUrl() {
        return sServerUrl;
    }
}
