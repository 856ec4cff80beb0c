/*
 * A log front kept by older modules: each call writes one Android log line under the caller's tag,
 * formatted the way ZmLog formats.
 */
package us.zoom.core.helper;

import android.util.Log;

public class Logger {

    public static void log(String tag, String msg, Object... args) {
        Log.i(tag, ZmLog.format(msg, args));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
