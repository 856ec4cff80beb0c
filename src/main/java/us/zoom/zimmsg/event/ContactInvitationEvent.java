/*
 * Bus event: the user opened the contact request from the person with this jid, to chat with them.
 */
package us.zoom.zimmsg.event;

import androidx.annotation.NonNull;

public class ContactInvitationEvent {

    @NonNull
    private final String jid;

    public ContactInvitationEvent(@NonNull String jid) {
        this.jid = jid;
    }

    @NonNull
    public String getJid() {
        return jid;
    }
}
