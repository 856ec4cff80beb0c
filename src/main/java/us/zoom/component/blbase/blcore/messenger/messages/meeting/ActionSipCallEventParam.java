/*
 * A phone-call event: its status and call id. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.meeting;

import java.io.Serializable;

public class ActionSipCallEventParam implements Serializable {

    private final int status;
    private final String callId;

    public ActionSipCallEventParam(int status, String callId) {
        this.status = status;
        this.callId = callId;
    }

    public int getStatus() {
        return status;
    }

    public String getCallId() {
        return callId;
    }
}
