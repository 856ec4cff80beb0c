/*
 * Logs at info with the given tag, format and arguments, then returns the ZimMsgModule messenger,
 * which may be null. The log is written either way.
 */
package com.belrozo.videobox;

import androidx.annotation.Nullable;

import us.zoom.core.helper.ZmLog;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public final class MessengerUtils {
    @Nullable
    public static ZoomMessenger logAndGetMessenger(String str, String str2, Object[] objArr) {
        ZmLog.info(str, str2, objArr);
        return ZimMsgModule.getInstance().getZoomMessenger();
    }
}
