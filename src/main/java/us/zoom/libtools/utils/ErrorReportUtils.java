/*
 * Reports an unexpected state the app recovered from, for developers: it is logged as an error.
 */
package us.zoom.libtools.utils;

import us.zoom.core.helper.ZmLog;

public class ErrorReportUtils {

    private static final String TAG = "ErrorReport";

    public static void report(String message) {
        ZmLog.error(TAG, message);
    }
}
