/*
 * The join link and its parameters kept while a join is on its way, so the join can be retried;
 * cleared once the meeting is ready.
 */
package com.belrozo.videobox.util;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class ZmJoinMeetingCache {

    @Nullable
    private static volatile String sCachedUrl;
    @Nullable
    private static volatile Bundle sCachedParam;

    public static void setCachedUrl(@Nullable String url) {
        sCachedUrl = url;
    }

    public static void setCachedParam(@Nullable Bundle param) {
        sCachedParam = param;
    }

}
