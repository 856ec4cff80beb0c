/*
 * Bus event: the user answered a pending contact request from the person with this jid, accepting
 * or declining it.
 */
package us.zoom.zimmsg.event;

import androidx.annotation.NonNull;

public class ContactRequestEvent {

    @NonNull
    private final String jid;
    private final boolean accepted;

    public ContactRequestEvent(@NonNull String jid, boolean accepted) {
        this.jid = jid;
        this.accepted = accepted;
    }

    @NonNull
    public String getJid() {
        return jid;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public boolean isDeclined() {
        return !accepted;
    }
}
