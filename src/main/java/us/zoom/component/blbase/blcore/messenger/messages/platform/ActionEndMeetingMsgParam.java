/*
 * Why a meeting ended, for the meeting-ended screen. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform;

import java.io.Serializable;

/**
 * Four final values, set once by the constructor and read back as given; none is checked.
 * endReason (long) and endCode (int) are kept apart and neither is computed from the other.
 * Default serialization writes all four, so both ends need the same field list.
 */
public class ActionEndMeetingMsgParam implements Serializable {

    private final long endReason;
    private final int endCode;
    private final boolean inWaitingRoom;
    private final boolean webinar;

    public ActionEndMeetingMsgParam(long endReason, int endCode, boolean inWaitingRoom, boolean webinar) {
        this.endReason = endReason;
        this.endCode = endCode;
        this.inWaitingRoom = inWaitingRoom;
        this.webinar = webinar;
    }

    public long getEndReason() {
        return endReason;
    }

    public int getEndCode() {
        return endCode;
    }

    public boolean isInWaitingRoom() {
        return inWaitingRoom;
    }

    public boolean isWebinar() {
        return webinar;
    }
}
