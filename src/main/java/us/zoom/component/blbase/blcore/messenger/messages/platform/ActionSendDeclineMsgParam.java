/*
 * A decline message PT sends as a chat text to the one whose call was declined. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform;

import java.io.Serializable;

public class ActionSendDeclineMsgParam implements Serializable {

    private final String receiveId;
    private final String message;

    public ActionSendDeclineMsgParam(String receiveId, String message) {
        this.receiveId = receiveId;
        this.message = message;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public String getMessage() {
        return message;
    }
}
