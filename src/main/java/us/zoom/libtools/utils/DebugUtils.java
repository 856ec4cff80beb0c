/*
 * Reports things a developer should see: a value that was null where it must not be is logged as
 * an error under the caller's description.
 */
package us.zoom.libtools.utils;

import us.zoom.core.helper.ZmLog;

public class DebugUtils {

    private static final String TAG = "DebugUtils";

    public static void reportNull(String what) {
        ZmLog.error(TAG, "unexpected null: " + what);
    }
}
