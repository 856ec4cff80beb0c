/*
 * Logs a caught exception under the caller's tag and message, then looks up the module service
 * the caller wants to hand it to (a crash reporter); null when no module registered one.
 */
package com.belrozo.annotate;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ModuleLocator;

import us.zoom.core.helper.ZmLog;

public class ExceptionLogHelper {

    @Nullable
    public static <T> T logAndFindService(String tag, Throwable e, String msg, Object[] args, Class<T> service) {
        ZmLog.error(tag, msg + ": " + e, args);
        return ModuleLocator.getService(service);
    }
}
