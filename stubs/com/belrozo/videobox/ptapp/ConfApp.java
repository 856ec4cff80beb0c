/*
 * Stands in for the PT engine's conference app: whether a call (meeting) is active, as the meeting
 * engine reports it, and the meeting helper.
 */
package com.belrozo.videobox.ptapp;

import androidx.annotation.NonNull;

public class ConfApp {

    private final MeetingHelper mMeetingHelper = new MeetingHelper();
    private boolean mHasActiveCall;

    public synchronized boolean hasActiveCall() {
        return mHasActiveCall;
    }

    /** The meeting engine's report that a call started or ended. */
    public synchronized void setHasActiveCall(boolean hasActiveCall) {
        mHasActiveCall = hasActiveCall;
    }

    @NonNull
    public MeetingHelper getMeetingHelper() {
        return mMeetingHelper;
    }
}
