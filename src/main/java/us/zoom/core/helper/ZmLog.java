/*
 * The app's log front. Each call writes one line to the Android log under the caller's tag; a
 * message with arguments is formatted with String.format first, and a message that does not
 * match its arguments is written as given.
 */
package us.zoom.core.helper;

import android.util.Log;

public class ZmLog {

    public static void info(String tag, String msg, Object... args) {
        Log.i(tag, format(msg, args));
    }

    public static void warn(String tag, String msg, Object... args) {
        Log.w(tag, format(msg, args));
    }

    public static void error(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    public static void debug(String tag, String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    static String format(String msg, Object... args) {
        if (msg == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (RuntimeException e) {
            return msg;
        }
    }
}
