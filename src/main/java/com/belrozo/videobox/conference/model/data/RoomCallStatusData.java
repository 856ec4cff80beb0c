/*
 * A room-system call event, its result and whether it concerns the meeting now running.
 */
package com.belrozo.videobox.conference.model.data;

public class RoomCallStatusData {

    private final int mEvent;
    private final int mResult;
    private final boolean mActiveMeeting;

    public RoomCallStatusData(int event, int result, boolean activeMeeting) {
        mEvent = event;
        mResult = result;
        mActiveMeeting = activeMeeting;
    }

    public int getEvent() {
        return mEvent;
    }

    public int getResult() {
        return mResult;
    }

    public boolean isActiveMeeting() {
        return mActiveMeeting;
    }
}
