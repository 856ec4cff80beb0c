/*
 * Reports a caught problem without throwing it: the exception is written to the error log with
 * its stack, so the flow that caught it goes on.
 */
package us.zoom.libtools.utils;

import android.util.Log;

import androidx.annotation.Nullable;

public class ZmExceptionReporter {

    private static final String TAG = "ZmExceptionReporter";

    public static void report(@Nullable Throwable t) {
        if (t != null) {
            Log.e(TAG, "reported", t);
        }
    }
}
