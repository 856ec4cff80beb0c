/*
 * Logs at info with the given tag, format and arguments, then returns a new empty raw ArrayList on
 * every call.
 */
package com.belrozo.videobox;

import java.util.ArrayList;

import us.zoom.core.helper.ZmLog;

public final class ListUtils {
    public static ArrayList logAndCreateList(String str, String str2, Object[] objArr) {
        ZmLog.info(str, str2, objArr);
        return new ArrayList<>();
    }
}
