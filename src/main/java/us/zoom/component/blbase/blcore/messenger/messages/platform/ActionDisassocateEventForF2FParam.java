/*
 * The face-to-face meeting whose calendar event PT detaches. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform;

import java.io.Serializable;

public class ActionDisassocateEventForF2FParam implements Serializable {

    private final long meetingNum;

    public ActionDisassocateEventForF2FParam(long meetingNum) {
        this.meetingNum = meetingNum;
    }

    public long getMeetingNum() {
        return meetingNum;
    }
}
