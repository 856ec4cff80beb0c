/*
 * Second log front of the app, writing through the same formatting rule as ZmLog: one Android log
 * line per call, the message formatted with its arguments when it has any.
 */
package us.zoom.core.helper;

import android.util.Log;

public class LogHelper {

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, ZmLog.format(msg, args));
    }

    public static void i(String tag, String msg, Object... args) {
        Log.i(tag, ZmLog.format(msg, args));
    }

    public static void d(String tag, String msg, Object... args) {
        Log.d(tag, ZmLog.format(msg, args));
    }

    public static void log(String tag, String msg, Object... args) {
        Log.i(tag, ZmLog.format(msg, args));
    }

    public static void error(String tag, String msg, Object... args) {
        Log.e(tag, ZmLog.format(msg, args));
    }

    public static void info(String tag, String msg, Object... args) {
        Log.i(tag, ZmLog.format(msg, args));
    }

    public static void warn(String tag, String msg, Object... args) {
        Log.w(tag, ZmLog.format(msg, args));
    }

    public static void error(String tag, Throwable t, String msg, Object... args) {
        Log.e(tag, ZmLog.format(msg, args), t);
    }

    /** Fine-grained tracing, written at verbose level. */
    public static void trace(String tag, String msg, Object... args) {
        Log.v(tag, ZmLog.format(msg, args));
    }

    public static void log(String tag, Throwable t, String msg, Object... args) {
        Log.d(tag, ZmLog.format(msg, args), t);
    }

    public static void e(String tag, Throwable t, String msg, Object... args) {
        error(tag, t, msg, args);
    }

    /** An exception (or error) caught and dealt with, logged with its stack. */
    public static void logException(String tag, Throwable t, String msg, Object... args) {
        error(tag, t, msg, args);
    }
}
