/*
 * When the PT process last moved to the background (SystemClock.elapsedRealtime), 0 when it has
 * not; the meeting reads it to tell how long PT has been away.
 */
package com.belrozo.videobox.common.model;

public class ProcessBackgroundTimeModel {

    private static volatile long sMoveToBackgroundTime;

    public static void recordMoveToBackgroundTime(long elapsedRealtime) {
        sMoveToBackgroundTime = elapsedRealtime;
    }

    public static long getMoveToBackgroundTime() {
        return sMoveToBackgroundTime;
    }
}
