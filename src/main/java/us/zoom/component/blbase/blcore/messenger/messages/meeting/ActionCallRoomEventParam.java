/*
 * A room-system call event and its result. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.meeting;

import java.io.Serializable;

public class ActionCallRoomEventParam implements Serializable {

    private final int event;
    private final int result;
    private final boolean activeMeeting;

    public ActionCallRoomEventParam(int event, int result, boolean activeMeeting) {
        this.event = event;
        this.result = result;
        this.activeMeeting = activeMeeting;
    }

    public int getEvent() {
        return event;
    }

    public int getResult() {
        return result;
    }

    public boolean isActiveMeeting() {
        return activeMeeting;
    }
}
