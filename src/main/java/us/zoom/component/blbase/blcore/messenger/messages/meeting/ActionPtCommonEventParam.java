/*
 * A PT event with its content. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.meeting;

import java.io.Serializable;

public class ActionPtCommonEventParam implements Serializable {

    private final int event;
    private final byte[] content;

    public ActionPtCommonEventParam(int event, byte[] content) {
        this.event = event;
        this.content = content;
    }

    public int getEvent() {
        return event;
    }

    public byte[] getContent() {
        return content;
    }
}
