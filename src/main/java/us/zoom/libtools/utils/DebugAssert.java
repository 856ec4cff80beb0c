/*
 * Debug-build assertions. A failed assertion is logged as an error and execution goes on, so a
 * caller must still cope with the condition it asserted against.
 */
package us.zoom.libtools.utils;

import android.util.Log;

public class DebugAssert {

    private static final String TAG = "DebugAssert";

    public static void fail(String msg) {
        Log.e(TAG, "assertion failed: " + msg);
    }
}
