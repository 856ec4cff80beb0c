/*
 * Short-named log front of the audio route code: b writes a debug line, e a formatted line at
 * error level, both through ZmLog's formatting rule.
 */
package us.zoom.core.helper;

import android.util.Log;

public final class b {

    public static void b(String tag, String msg) {
        Log.d(tag, ZmLog.format(msg));
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, ZmLog.format(msg, args));
    }
}
