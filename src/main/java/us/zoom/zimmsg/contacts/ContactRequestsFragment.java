/*
 * Shows the user's pending external contact requests in an MMContactRequestRecyclerView and keeps
 * the list current from messenger callbacks and event-bus events. onCreateView wires the list, its
 * empty view and the dismiss route, and registers with the event bus; onDestroyView unregisters.
 * onResume adds a messenger callback, which onPause removes, then either starts a fetch of pending
 * requests or loads existing data at once. A fetch returns a token kept in pendingFetchToken, and
 * only the completion carrying that token reloads the list. Invitation callbacks add, update or
 * remove single rows, and accept or decline events also report telemetry.
 */
package us.zoom.zimmsg.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.common.eventbus.Subscribe;
import com.belrozo.videobox.MessengerUtils;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.IMProtos;

import us.zoom.business.utils.SessionUtils;
import us.zoom.core.helper.LogHelper;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.eventbus.EventBusManager;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.fragment.BaseDialogFragment;
import us.zoom.uicommon.widget.ToastUtils;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.event.ContactInvitationEvent;
import us.zoom.zimmsg.event.ContactRequestEvent;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zimmsg.single.ExternalBuddyGroupUIManager;
import us.zoom.zmsg.ContactNavigator;
import us.zoom.zmsg.chat.ChatHelper;
import us.zoom.zmsg.eventbus.ContactEvent;
import us.zoom.zmsg.ptapp.callback.ZoomMessengerExternalBuddyGroupUI;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.ptapp.trigger.ZoomMessengerExternalBuddyGroup;
import us.zoom.zmsg.util.EventTracker;
import us.zoom.zmsg.util.telemetry.TelemetryReporter;

public class ContactRequestsFragment extends BaseDialogFragment {
    public static final String TAG = "ContactRequestsFragment";
    private MMContactRequestRecyclerView recyclerView;
    /**
     * Built once on the first onResume and reused, so onPause can remove the same instance that
     * onResume added; the fragment only hears these callbacks while resumed.
     */
    private ZoomMessengerExternalBuddyGroupUI.ZoomMessengerExternalBuddyGroupUICallback contactRequestCallback;

    /**
     * Token from the latest fetchPendingContactRequests call; it stays null until a fetch starts
     * and is overwritten by each new fetch, so only the most recent fetch's completion loads the
     * list.
     */
    @Nullable
    private String pendingFetchToken;

    public static void show(ZMActivity zMActivity, int requestCode) {
        // The bundle is empty, so a screen opened this way has no dismiss route.
        Bundle bundle = new Bundle();
        SimpleActivity.show(zMActivity, ContactRequestsFragment.class.getName(), bundle, requestCode, 3, false, 1);
    }

    public static void show(BaseDialogFragment zmFragment, int requestCode) {
        Bundle bundle = new Bundle();
        SimpleActivity.show(zmFragment, ContactRequestsFragment.class.getName(), bundle, requestCode, 3, false, 1);
    }

    @Override
    public void dismiss() {
        // Closing always goes through finishFragment(true), including the tablet redirect in
        // onMessageEvent.
        finishFragment(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle outState) {
        View contentView = inflater.inflate(R.layout.zm_contact_requests, container, false);
        recyclerView = contentView.findViewById(R.id.systemNotificationListView);
        View emptyView = contentView.findViewById(R.id.panelNoItemMsg);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setParentFragment(this);

        // set dismiss route
        String dismissRoute = null;
        // Without arguments the list gets a null dismiss route.
        if (getArguments() != null) {
            dismissRoute = getArguments().getString(MMExternalRequestsFragment.getDismissRouteKey());
        }
        recyclerView.setDismissRoute(dismissRoute);

        // Paired with the unregister in onDestroyView, so the @Subscribe methods only run while
        // the view and its list exist.
        EventBusManager.getInstance().register(this);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        EventBusManager.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onMessageEvent(ContactEvent event) {
        // Only tablets react: this screen closes and the contact in the event payload opens; on
        // phones the event is ignored.
        if (ZmDeviceUtils.isTabletNew(ZmBaseApplication.getAppContext())) {
            dismiss();
            ContactNavigator.open(requireContext(), event.getPayload());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ExternalBuddyGroupUIManager.getInstance().removeListener(contactRequestCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contactRequestCallback == null) {
            contactRequestCallback = new ZoomMessengerExternalBuddyGroupUI.ZoomMessengerExternalBuddyGroupUICallback() {
                @Override
                public void On_ContactInvitaionDeleted(IMProtos.ContactInvitation invatation, int requestType) {
                    if (invatation == null) {
                        return;
                    }
                    // Request type 1 also shows a cancel-success toast; every other type just
                    // drops the row.
                    if (requestType == 1) {
                        ToastUtils.showToast(R.string.zm_contact_request_cancel_successfully_858508, 1);
                    }
                    MMContactRequestRecyclerView recyclerView = ContactRequestsFragment.this.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.removeInvitation(invatation);
                    }
                }

                @Override
                public void On_ContactInvitationReceiveNewUnread() {
                    ZoomMessenger zoomMessenger = MessengerUtils.logAndGetMessenger(
                        "NewContactRequest ContactRequestsFragment", "On_ContactInvitationReceiveNewUnread", new Object[0]);
                    if (zoomMessenger == null) {
                        return;
                    }
                    // check whether there are unread invitations, if so, refresh the UI
                    ZoomMessengerExternalBuddyGroup zoomMessengerExternalBuddyGroup = zoomMessenger.getZoomMessengerExternalBuddyGroup();
                    if (zoomMessengerExternalBuddyGroup == null) {
                        return;
                    }
                    // The list reloads only when the unread flag is set; otherwise the
                    // notification changes nothing on screen.
                    if (zoomMessengerExternalBuddyGroup.isContactRequestUnread()) {
                        ContactRequestsFragment.this.reloadRecyclerView();
                    }
                }

                @Override
                public void On_FetchPendingContactRequests(String token, long errorType) {
                    LogHelper.e("NewContactRequest ContactRequestsFragment", "On_FetchPendingContactRequests");
                    // A completion with a different token, or a nonzero errorType, leaves the list
                    // untouched.
                    if (StringUtils.isSameString(token, ContactRequestsFragment.this.pendingFetchToken)
                            && errorType == 0) {
                        MMContactRequestRecyclerView recyclerView = ContactRequestsFragment.this.recyclerView;
                        if (recyclerView != null) {
                            recyclerView.loadData();
                        }
                    }
                }

                @Override
                public void On_PendingContactInvitationStatusChanged(IMProtos.ContactInvitation oldInvitation, IMProtos.ContactInvitation newInvitation) {
                    LogHelper.e("NewContactRequest ContactRequestsFragment", "On_PendingContactInvitationStatusChanged");
                    if (oldInvitation == null && newInvitation == null) {
                        return;
                    }

                    if (ContactRequestsFragment.this.recyclerView == null) {
                        return;
                    }
                    ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
                    if (zoomMessenger == null) {
                        return;
                    }
                    ZoomMessengerExternalBuddyGroup zoomMessengerExternalBuddyGroup = zoomMessenger.getZoomMessengerExternalBuddyGroup();
                    // Because the user is looking at the list, a change that arrives while resumed
                    // clears the unread state for all requests.
                    if (zoomMessengerExternalBuddyGroup != null
                            && zoomMessengerExternalBuddyGroup.isContactRequestUnread()
                            && ContactRequestsFragment.this.isResumed()) {
                        zoomMessengerExternalBuddyGroup.setAllContactRequestReaded();
                    }

                    // A null old invitation means a new one, so it is added (flag false); a null
                    // new one means deletion, so the row goes; with both present the existing row
                    // is updated in place (flag true).
                    if (oldInvitation == null) {
                        ContactRequestsFragment.this.recyclerView.updateInvitation(newInvitation, false);
                        return;
                    }
                    if (newInvitation == null) {
                        ContactRequestsFragment.this.recyclerView.removeInvitation(oldInvitation);
                        return;
                    }
                    ContactRequestsFragment.this.recyclerView.updateInvitation(newInvitation, true);
                }
            };
        }
        // Re-added on every resume to balance the removal in onPause.
        ExternalBuddyGroupUIManager.getInstance().addListener(contactRequestCallback);

        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        ZoomMessengerExternalBuddyGroup zoomMessengerExternalBuddyGroup = zoomMessenger.getZoomMessengerExternalBuddyGroup();
        if (zoomMessengerExternalBuddyGroup == null) {
            return;
        }
        // Runs on every resume, so returning to the screen either refetches or reloads from data
        // already held.
        fetchPendingRequests(zoomMessengerExternalBuddyGroup);

        // Clears the system notification for the contact-requests session only while requests are
        // still unread.
        if (zoomMessengerExternalBuddyGroup.isContactRequestUnread()) {
            SessionUtils.cancelNotification(1000000, zoomMessenger.getContactRequestsSessionID());
        }
    }

    private void reloadRecyclerView() {
        MMContactRequestRecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.reload();
        }
    }

    /**
     * Either starts an asynchronous fetch, in which case the list loads later from
     * On_FetchPendingContactRequests, or loads the data already available right away.
     */
    private void fetchPendingRequests(ZoomMessengerExternalBuddyGroup zoomMessengerExternalBuddyGroup) {
        // fetch pending contact requests first
        if (zoomMessengerExternalBuddyGroup.isNeedFetchPendingContactRequests()) {
            pendingFetchToken = zoomMessengerExternalBuddyGroup.fetchPendingContactRequests();
        } else {
            MMContactRequestRecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.loadData();
            }
        }
    }

    @Subscribe
    public void onContactRequestEvent(ContactRequestEvent contactRequestEvent) {
        if (contactRequestEvent == null) {
            return;
        }
        // The list is updated first; the telemetry below runs even when no list exists.
        if (this.recyclerView != null) {
            this.recyclerView.handleContactRequestEvent(contactRequestEvent);
        }
        // An event that is neither accepted nor declined reports nothing.
        if (contactRequestEvent.isAccepted()) {
            TelemetryReporter.reportAccepted(ZimMsgModule.getInstance());
        } else if (contactRequestEvent.isDeclined()) {
            TelemetryReporter.reportDeclined(ZimMsgModule.getInstance());
        }

        // tablet view telemetry
        Bundle zmContactRequests = getArguments();
        // Tablet telemetry depends on the route this screen was opened with: the settings route
        // and the chats route each track their own event, and any other route, or no route key,
        // tracks nothing.
        if (zmContactRequests != null && zmContactRequests.containsKey(MMExternalRequestsFragment.getDismissRouteKey())) {
            if (StringUtils.isSameString("tablet_settings_fragment_route", zmContactRequests.getString(MMExternalRequestsFragment.getDismissRouteKey()))) {
                EventTracker.trackEvent(ZimMsgModule.getInstance(), 177, 16, 66);
            }
            if (StringUtils.isSameString("tablet_chats_fragment_route", zmContactRequests.getString(MMExternalRequestsFragment.getDismissRouteKey()))) {
                EventTracker.trackEvent(ZimMsgModule.getInstance(), 177, 15, 65);
            }
        }
    }

    @Subscribe
    public void onContactInvitationEvent(ContactInvitationEvent contactInvitationEvent) {
        // Opens a chat with the JID carried by the invitation event.
        String jId = contactInvitationEvent.getJid();
        ChatHelper.startChat(this, jId, false, 0, null);
    }
}
