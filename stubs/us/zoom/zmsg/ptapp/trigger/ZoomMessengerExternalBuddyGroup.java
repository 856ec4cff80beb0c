/*
 * Stand-in for the chat engine's external contacts group: the contact requests I send to people
 * outside my account and the pending requests others sent me. The list of pending requests is
 * fetched from the server once (fetchPendingContactRequests answers with its token); requests
 * that arrive later are pushed (receiveContactInvitation, the server's side) and stay unread
 * until the app marks them read. Accepting makes the sender my contact; every change is told
 * through ZoomMessengerExternalBuddyGroupUI.
 */
package us.zoom.zmsg.ptapp.trigger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import us.zoom.zmsg.ptapp.callback.ZoomMessengerExternalBuddyGroupUI;

public class ZoomMessengerExternalBuddyGroup {

    @NonNull
    private final ZoomMessenger messenger;
    /** Pending requests sent to me, by sender jid, oldest first. */
    private final Map<String, IMProtos.ContactInvitation> pending = new LinkedHashMap<>();
    private boolean fetched;
    private boolean unread;

    ZoomMessengerExternalBuddyGroup(@NonNull ZoomMessenger messenger) {
        this.messenger = messenger;
    }

    private ZoomMessengerExternalBuddyGroupUI ui() {
        return ZoomMessengerExternalBuddyGroupUI.getInstance();
    }

    // ---- the server's side ----

    /** A person outside my account sent me a contact request. */
    public void receiveContactInvitation(@NonNull IMProtos.ContactInvitation invitation) {
        IMProtos.ContactInvitation old = pending.put(invitation.getJid(), invitation);
        unread = true;
        messenger.post(() -> {
            ui().On_PendingContactInvitationStatusChanged(old, invitation);
            ui().On_ContactInvitationReceiveNewUnread();
        });
    }

    /** The sender withdrew the request. */
    public void cancelContactInvitation(@NonNull String jid) {
        IMProtos.ContactInvitation old = pending.remove(jid);
        if (old != null) {
            messenger.post(() -> ui().On_ContactInvitaionDeleted(old, 1));
        }
    }

    /** Another user signed on: their requests are still to be fetched. */
    void clear() {
        pending.clear();
        fetched = false;
        unread = false;
    }

    // ---- what the app asks ----

    public boolean isNeedFetchPendingContactRequests() {
        return !fetched;
    }

    /** Fetches the pending requests; On_FetchPendingContactRequests answers with the returned token. */
    @Nullable
    public String fetchPendingContactRequests() {
        if (!messenger.isConnectionGood()) {
            return null;
        }
        String token = UUID.randomUUID().toString();
        messenger.post(() -> {
            fetched = true;
            ui().On_FetchPendingContactRequests(token, 0);
        });
        return token;
    }

    @NonNull
    public List<IMProtos.ContactInvitation> getPendingContactRequests() {
        return new ArrayList<>(pending.values());
    }

    public boolean isContactRequestUnread() {
        return unread;
    }

    public void setAllContactRequestReaded() {
        unread = false;
    }

    /** Accepts a pending request: the sender becomes my contact. False when there is none. */
    public boolean acceptContactRequest(@Nullable String jid) {
        if (jid == null || !messenger.isConnectionGood()) {
            return false;
        }
        IMProtos.ContactInvitation old = pending.remove(jid);
        if (old == null) {
            return false;
        }
        messenger.addContact(jid);
        messenger.post(() -> ui().On_PendingContactInvitationStatusChanged(old, null));
        return true;
    }

    /** Declines a pending request. False when there is none. */
    public boolean declineContactRequest(@Nullable String jid) {
        IMProtos.ContactInvitation old = jid == null ? null : pending.remove(jid);
        if (old == null) {
            return false;
        }
        messenger.post(() -> ui().On_PendingContactInvitationStatusChanged(old, null));
        return true;
    }

    /**
     * Sends a contact request to a person by jid, with my name and optional alias and email for
     * the invitation; false when it can't go out. Notify_SubscribeRequestSentV2 tells the outcome.
     */
    public boolean addBuddyByJID(@Nullable String jid, @Nullable String myName, @Nullable String greeting,
                                 @Nullable String alias, @Nullable String email, @Nullable String extra, int source) {
        if (jid == null || jid.isEmpty() || !messenger.isConnectionGood()) {
            return false;
        }
        messenger.sendSubscribeRequest(jid, email);
        return true;
    }
}
