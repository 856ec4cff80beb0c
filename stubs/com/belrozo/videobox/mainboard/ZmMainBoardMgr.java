/*
 * Stands in for the process's mainboard manager: the mainboard and the SDK mainboard on it.
 */
package com.belrozo.videobox.mainboard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.mainboard.module.ZmSdkMainBoard;

public class ZmMainBoardMgr {

    /** The process's mainboard. */
    public static class Mainboard {
        private final ZmSdkMainBoard mSdkMainBoard = new ZmSdkMainBoard();

        @NonNull
        public Object getSdkMainBoard() {
            return mSdkMainBoard;
        }
    }

    private static final Mainboard sMainboard = new Mainboard();

    @NonNull
    public static Mainboard getMainboard() {
        return sMainboard;
    }
}
