/*
 * A meeting to move to this device: start or join, its number, password and token. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform;

import java.io.Serializable;

public class ActionMoveMeetingParam implements Serializable {

    private final boolean start;
    private final long meetingNumber;
    private final String psw;
    private final String meetingToken;

    public ActionMoveMeetingParam(boolean start, long meetingNumber, String psw, String meetingToken) {
        this.start = start;
        this.meetingNumber = meetingNumber;
        this.psw = psw;
        this.meetingToken = meetingToken;
    }

    public boolean getStart() {
        return start;
    }

    public long getMeetingNumber() {
        return meetingNumber;
    }

    public String getPsw() {
        return psw;
    }

    public String getMeetingToken() {
        return meetingToken;
    }
}
