/*
 * Bus event: the user picked a contact in a list, to see it in the contacts pane; the payload is
 * the contact.
 */
package us.zoom.zmsg.eventbus;

import androidx.annotation.NonNull;

import us.zoom.zmsg.model.ZmBuddyMetaInfo;

public class ContactEvent {

    @NonNull
    private final ZmBuddyMetaInfo payload;

    public ContactEvent(@NonNull ZmBuddyMetaInfo payload) {
        this.payload = payload;
    }

    @NonNull
    public ZmBuddyMetaInfo getPayload() {
        return payload;
    }
}
