/*
 * Wraps a message in a ClassCastException and passes it to ZmExceptionReporter without throwing
 * it.
 */
package com.belrozo.videobox;

import us.zoom.libtools.utils.ZmExceptionReporter;

public final class CastErrorReporter {
    public static void reportCastError(String msg) {
        ZmExceptionReporter.report(new ClassCastException(msg));
    }
}
