/*
 * The app-level log front: one Android log line per call under the caller's tag.
 */
package us.zoom.core.helper;

import android.util.Log;

public class AppLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "" : msg);
    }
}
