/*
 * Stand-in for the chat engine's sink of external-contact-request notifications: the engine
 * stand-in calls it and it hands each notification to the callbacks added, on the main thread.
 */
package us.zoom.zmsg.ptapp.callback;

import com.belrozo.videobox.ptapp.IMProtos;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class ZoomMessengerExternalBuddyGroupUI {

    /** What the engine tells about pending external contact requests. */
    public interface ZoomMessengerExternalBuddyGroupUICallback extends IListener {
        /** A request was withdrawn; requestType 1: the sender cancelled it. */
        void On_ContactInvitaionDeleted(IMProtos.ContactInvitation invitation, int requestType);

        void On_ContactInvitationReceiveNewUnread();

        void On_FetchPendingContactRequests(String token, long errorType);

        /** A request came (old null), changed, or went (new null). */
        void On_PendingContactInvitationStatusChanged(IMProtos.ContactInvitation oldInvitation,
                                                      IMProtos.ContactInvitation newInvitation);
    }

    private static final ZoomMessengerExternalBuddyGroupUI sInstance = new ZoomMessengerExternalBuddyGroupUI();

    private final ListenerList listeners = new ListenerList();

    public static ZoomMessengerExternalBuddyGroupUI getInstance() {
        return sInstance;
    }

    public void addListener(ZoomMessengerExternalBuddyGroupUICallback callback) {
        listeners.add(callback);
    }

    public void removeListener(ZoomMessengerExternalBuddyGroupUICallback callback) {
        listeners.remove(callback);
    }

    public void On_ContactInvitaionDeleted(IMProtos.ContactInvitation invitation, int requestType) {
        for (IListener l : listeners.getAll()) {
            ((ZoomMessengerExternalBuddyGroupUICallback) l).On_ContactInvitaionDeleted(invitation, requestType);
        }
    }

    public void On_ContactInvitationReceiveNewUnread() {
        for (IListener l : listeners.getAll()) {
            ((ZoomMessengerExternalBuddyGroupUICallback) l).On_ContactInvitationReceiveNewUnread();
        }
    }

    public void On_FetchPendingContactRequests(String token, long errorType) {
        for (IListener l : listeners.getAll()) {
            ((ZoomMessengerExternalBuddyGroupUICallback) l).On_FetchPendingContactRequests(token, errorType);
        }
    }

    public void On_PendingContactInvitationStatusChanged(IMProtos.ContactInvitation oldInvitation,
                                                         IMProtos.ContactInvitation newInvitation) {
        for (IListener l : listeners.getAll()) {
            ((ZoomMessengerExternalBuddyGroupUICallback) l)
                    .On_PendingContactInvitationStatusChanged(oldInvitation, newInvitation);
        }
    }
}
