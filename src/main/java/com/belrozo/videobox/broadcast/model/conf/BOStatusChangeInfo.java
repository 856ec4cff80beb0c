/*
 * A move between the main meeting and a breakout room: joining (or leaving) it, why, and the room.
 */
package com.belrozo.videobox.broadcast.model.conf;

import androidx.annotation.Nullable;

public class BOStatusChangeInfo {

    private final boolean mJoin;
    private final int mJoinReason;
    @Nullable
    private final String mBoMeetingName;

    public BOStatusChangeInfo(boolean join, int joinReason, @Nullable String boMeetingName) {
        mJoin = join;
        mJoinReason = joinReason;
        mBoMeetingName = boMeetingName;
    }

    public boolean isJoin() {
        return mJoin;
    }

    public int getJoinReason() {
        return mJoinReason;
    }

    @Nullable
    public String getBoMeetingName() {
        return mBoMeetingName;
    }
}
