/*
 * A breakout-room move the meeting process asks PT to show: joining or leaving, why, and the room. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform;

import java.io.Serializable;

public class ActionBoStatusParam implements Serializable {

    private final boolean join;
    private final int joinReason;
    private final String boMeetingName;

    public ActionBoStatusParam(boolean join, int joinReason, String boMeetingName) {
        this.join = join;
        this.joinReason = joinReason;
        this.boMeetingName = boMeetingName;
    }

    public boolean isJoin() {
        return join;
    }

    public int getJoinReason() {
        return joinReason;
    }

    public String getBoMeetingName() {
        return boMeetingName;
    }
}
