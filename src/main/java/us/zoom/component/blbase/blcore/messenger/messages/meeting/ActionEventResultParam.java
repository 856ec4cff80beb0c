/*
 * A PT event and its result. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.meeting;

import java.io.Serializable;

public class ActionEventResultParam implements Serializable {

    private final int event;
    private final long result;

    public ActionEventResultParam(int event, long result) {
        this.event = event;
        this.result = result;
    }

    public int getEvent() {
        return event;
    }

    public long getResult() {
        return result;
    }
}
