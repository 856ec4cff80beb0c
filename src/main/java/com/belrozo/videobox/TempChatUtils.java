/*
 * Static helpers that a chat screen uses to open chats, contact details and the add-contact
 * search, and to drive its connection alert banner. Most helpers branch on
 * ZmDeviceUtils.isTabletNew. On tablets they route through IntegrationActivity or the
 * IMNewChatOptionHelper bridge service. On phones they launch activities or fragments directly.
 * updateConnectAlert picks which MMConnectAlertView.AlertType, if any, the callback should show,
 * and reconnectXmpp is the action taken from that alert. Both read sign-in state from the
 * IZmSignService, looked up on every call, and messenger state from ZoomMessenger. Nothing is kept
 * between calls.
 */
package com.belrozo.videobox;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.ptapp.AutoStreamConflictChecker;
import com.belrozo.videobox.view.mm.MMChatViewLauncher;

import us.zoom.core.helper.ZmLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.interfaces.ConnectAlertCallback;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmExceptionReporter;
import us.zoom.libtools.utils.NetworkUtils;
import us.zoom.module.api.sign.ILoginApp;
import us.zoom.module.api.sign.IZmSignService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.fragment.FragmentHelper;
import us.zoom.uicommon.widget.ToastUtils;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.contacts.AddBuddySearchLauncher;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zimmsg.navigation.ChatNavigationHelper;
import us.zoom.zimmsg.navigation.GroupChatNavigator;
import us.zoom.zimmsg.utils.IMNewChatOptionHelper;
import us.zoom.zmsg.chat.ChatHelper;
import us.zoom.zmsg.model.LatencyTracker;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.ZoomLogEventTracking;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.mm.MMConnectAlertView;
import us.zoom.zmsg.view.mm.MessageItem;

public class TempChatUtils {
    /**
     * Used only for the warning that reconnectXmpp logs when it has no activity.
     */
    private static final String LOG_TAG = "ZmTempChatUtils";

    /**
     * Passes every argument through unchanged to MMChatViewLauncher.launch, which decides what the
     * ids and flags mean.
     */
    public static void showChatWindow(Fragment fragment, String str, long j, int i, String str2, boolean z, boolean z2) {
        MMChatViewLauncher.launch(fragment, str, j, i, str2, z, z2);
    }

    /**
     * Opens the detail page for the sender of messageItem, or does nothing. It stops silently when
     * the avatar is not clickable, the fragment has no activity, no buddy info resolves, or the
     * contact type is 1073741824. Robot senders open only when they are both my contact and shown
     * in the client directory. Every other sender always opens. z is inverted before it reaches
     * show, and str serves only as the prefix of the crash-report text.
     */
    public static void showBuddyDetails(Fragment fragment, MessageItem messageItem, String str, boolean z, String str2) {
        if (messageItem.isAvatarClickable()) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                if (activity instanceof ZMActivity) {
                    ZMActivity zMActivity = (ZMActivity) activity;
                    ZmBuddyMetaInfo buddyInfo = ChatHelper.getBuddyMetaInfo(messageItem, messageItem.getMessengerInst());
                    if (buddyInfo == null) {
                        return;
                    }
                    if (buddyInfo.getContactType() == 1073741824) {
                        return;
                    }
                    if (buddyInfo.getIsRobot()) {
                        if (buddyInfo.isMyContact() && buddyInfo.isShowInClientDirectory()) {
                            // On tablets the page is placed in the fragment's own container from
                            // FragmentHelper.getContainerInfo. On phones it is started from the
                            // activity.
                            if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
                                AddrBookItemDetailsActivity.show(fragment, FragmentHelper.getContainerInfo(fragment), buddyInfo, !z, 0, str2);
                            } else {
                                AddrBookItemDetailsActivity.show(zMActivity, buddyInfo, !z, 0, str2);
                            }
                        }
                    } else if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
                        AddrBookItemDetailsActivity.show(fragment, FragmentHelper.getContainerInfo(fragment), buddyInfo, !z, 0, str2);
                    } else {
                        AddrBookItemDetailsActivity.show(zMActivity, buddyInfo, !z, 0, str2);
                    }
                } else {
                    // A host that is not a ZMActivity is reported instead of thrown, so the click
                    // simply has no effect.
                    ZmExceptionReporter.report(new ClassCastException(str + "-> onClickAvatar: " + activity));
                }
            }
        }
    }

    /**
     * Calls at most one of callback.dismiss or callback.show per invocation. If the app context,
     * sign service, login app or ZoomMessenger is null, it calls neither and the banner keeps its
     * current state. Order of checks when web signed on: network down gives NETWORK_ERROR, a
     * nonzero connection status dismisses, a stream conflict gives STREAM_CONFLICT, and an
     * unreachable internet gives NETWORK_ERROR. When not signed on, it dismisses while
     * authenticating or fetching a token, otherwise it shows NOT_SIGNED_IN.
     */
    public static void updateConnectAlert(MessageApp messageApp, ConnectAlertCallback callback) {
        Context context = ZmBaseApplication.getAppContext();
        if (context != null) {
            if (!messageApp.hasZoomMessenger()) {
                callback.dismiss();
                return;
            }
            IZmSignService iZmSignService = (IZmSignService) ModuleLocator.getService(IZmSignService.class);
            if (iZmSignService != null) {
                ILoginApp loginApp = iZmSignService.getLoginApp();
                if (loginApp != null) {
                    if (loginApp.isWebSignedOn()) {
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            // Any status other than 0 dismisses before the messenger is consulted,
                            // so a conflict is reported only at status 0.
                            if (messageApp.getMessengerUIListenerMgr().getConnectionStatus() != 0) {
                                callback.dismiss();
                                return;
                            }
                            ZoomMessenger zoomMessenger = messageApp.getZoomMessenger();
                            if (zoomMessenger != null) {
                                if (zoomMessenger.isStreamConflict()) {
                                    callback.show(MMConnectAlertView.AlertType.STREAM_CONFLICT);
                                } else if (!"google".equalsIgnoreCase(Build.BRAND) && !NetworkUtils.isInternetReachable(context)) {
                                    callback.show(MMConnectAlertView.AlertType.NETWORK_ERROR);
                                } else {
                                    callback.dismiss();
                                }
                            }
                        } else {
                            callback.show(MMConnectAlertView.AlertType.NETWORK_ERROR);
                        }
                    } else if (loginApp.isAuthenticating() || iZmSignService.isIntuneFetchingToken()) {
                        callback.dismiss();
                    } else {
                        callback.show(MMConnectAlertView.AlertType.NOT_SIGNED_IN);
                    }
                }
            }
        }
    }

    /**
     * Action behind the alert. When not signed on it retries login and dismisses. When signed on
     * it needs a non-null activity. Offline, it toasts and records a latency event, leaving the
     * alert untouched. A conflict with reason 1 forces sign-on and dismisses. Any other conflict
     * shows the conflict message on the activity. With no conflict it calls trySignon without
     * touching the callback. Unlike updateConnectAlert, the messenger here comes from
     * ZimMsgModule, not a passed MessageApp.
     */
    public static void reconnectXmpp(ConnectAlertCallback callback, FragmentActivity fragmentActivity) {
        IZmSignService iZmSignService = (IZmSignService) ModuleLocator.getService(IZmSignService.class);
        if (iZmSignService != null) {
            ILoginApp loginApp = iZmSignService.getLoginApp();
            if (loginApp != null) {
                if (loginApp.isWebSignedOn()) {
                    if (fragmentActivity == null) {
                        ZmLog.warn(LOG_TAG, "xmpp connect error view do not show  in FragmentActivity");
                        return;
                    } else if (!NetworkUtils.isNetworkAvailable(ZmBaseApplication.getAppContext())) {
                        ToastUtils.show(R.string.zm_alert_network_disconnected, 1);
                        // The event is stamped with the current time and its latency taken at once
                        // (about 0), since no connection was attempted.
                        LatencyTracker latencyTracker = new LatencyTracker(System.currentTimeMillis(), 209);
                        latencyTracker.setSessionId("1001");
                        latencyTracker.updateLatency(System.currentTimeMillis());
                        ZoomLogEventTracking.eventTrackIMPerformance(latencyTracker);
                        return;
                    } else {
                        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
                        if (zoomMessenger != null) {
                            if (zoomMessenger.isStreamConflict()) {
                                if (zoomMessenger.getStreamConflictReason() == 1) {
                                    zoomMessenger.forceSignon();
                                    callback.dismiss();
                                    return;
                                }
                                AutoStreamConflictChecker.getInstance().showStreamConflictMessage(fragmentActivity);
                                return;
                            }
                            zoomMessenger.trySignon();
                        }
                    }
                } else {
                    loginApp.retryLogin();
                    callback.dismiss();
                }
            }
        }
    }

    /**
     * Thin delegate, kept so callers need not reference AddrBookItemDetailsActivity directly.
     */
    public static void showAddrBookDetails(ZMActivity zMActivity, ZmBuddyMetaInfo zmBuddyMetaInfo, int i) {
        AddrBookItemDetailsActivity.show(zMActivity, zmBuddyMetaInfo, i);
    }

    /**
     * Always sets event_source 2 and event_location 23, and adds the email prefill only when str
     * is non-empty. On tablets the search opens as a dialog on the parent fragment manager through
     * the bridge service, and nothing opens if that service is missing. Phones use
     * AddBuddySearchLauncher.
     */
    public static void openAddBuddyDialog(Fragment fragment, String str) {
        Bundle bundle = new Bundle();
        bundle.putInt("event_source", 2);
        bundle.putInt("event_location", 23);
        if (!StringUtils.isEmptyOrNull(str)) {
            bundle.putString("invite_contact_email_just_fill", str);
        }
        if (ZmDeviceUtils.isTabletNew(ZmBaseApplication.getAppContext())) {
            IMNewChatOptionHelper iMNewChatOptionHelper = ModuleLocator.getService(IMNewChatOptionHelper.class);
            if (iMNewChatOptionHelper != null) {
                iMNewChatOptionHelper.openAddBuddySearchDialogFragment(fragment.getParentFragmentManager(), bundle);
                return;
            }
            return;
        }
        AddBuddySearchLauncher.show(fragment, bundle);
    }

    /**
     * Same flow as openAddBuddyDialog, but it prefills by jid and screen name. Each is added only
     * when non-empty, so the search may receive both, one or neither.
     */
    public static void openAddBuddyDialogWithJid(Fragment fragment, String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putInt("event_source", 2);
        bundle.putInt("event_location", 23);
        if (!StringUtils.isEmptyOrNull(str)) {
            bundle.putString("invite_contact_jid", str);
        }
        if (!StringUtils.isEmptyOrNull(str2)) {
            bundle.putString("invite_contact_jid_screen_name", str2);
        }
        if (ZmDeviceUtils.isTabletNew(ZmBaseApplication.getAppContext())) {
            IMNewChatOptionHelper iMNewChatOptionHelper = ModuleLocator.getService(IMNewChatOptionHelper.class);
            if (iMNewChatOptionHelper != null) {
                iMNewChatOptionHelper.openAddBuddySearchDialogFragment(fragment.getParentFragmentManager(), bundle);
                return;
            }
            return;
        }
        AddBuddySearchLauncher.show(fragment, bundle);
    }

    /**
     * Tablets hand the chat to IntegrationActivity with the app context, ignore z, and keep the
     * activity open. On phones z finishes the current activity first. Android's finish only
     * schedules teardown, so the activity is still usable as the navigation context on the next
     * call.
     */
    public static void startGroupChat(ZMActivity zMActivity, String str, boolean z) {
        if (ZmDeviceUtils.isTabletNew(zMActivity)) {
            IntegrationActivity.startGroupChatForTablet(ZmBaseApplication.getAppContext(), str);
            return;
        }
        if (z) {
            zMActivity.finish();
        }
        GroupChatNavigator.getInstance().startGroupChat(zMActivity, str, null, false, false);
        ChatNavigationHelper.onGroupChatStarted(str);
    }

    public static void startOneToOneChat(ZMActivity zMActivity, ZoomBuddy zoomBuddy, Intent intent, boolean z) {
        // The tablet route needs both a tablet and z true. For example, a tablet with z false
        // takes the phone route, and only that route uses intent.
        if (!ZmDeviceUtils.isTabletNew(zMActivity) || !z) {
            ChatNavigationHelper.startOneToOneChat(zMActivity, zoomBuddy, intent, false, false);
        } else {
            IntegrationActivity.startOneToOneChatForTablet(ZmBaseApplication.getAppContext(), ZmBuddyMetaInfo.fromZoomBuddy(zoomBuddy, ZimMsgModule.getInstance()));
        }
    }

    /**
     * Opens a chat only when the jid is non-empty, the app context and messenger exist, and the
     * buddy is known and not pending. Otherwise it does nothing. The tablet path builds a fresh
     * ZmBuddyMetaInfo with only the jid set, rather than copying the found buddy.
     */
    public static void startOneToOneChatByJid(ZMActivity zMActivity, String str) {
        if (!StringUtils.isEmptyOrNull(str)) {
            Context context = ZmBaseApplication.getAppContext();
            if (context != null) {
                ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
                if (zoomMessenger != null) {
                    ZoomBuddy buddyWithJID = zoomMessenger.getBuddyWithJID(str);
                    if (buddyWithJID != null && !buddyWithJID.isPending()) {
                        if (ZmDeviceUtils.isTabletNew(zMActivity)) {
                            ZmBuddyMetaInfo zmBuddyMetaInfo = new ZmBuddyMetaInfo(ZimMsgModule.getInstance());
                            zmBuddyMetaInfo.setJid(str);
                            IntegrationActivity.startOneToOneChatForTablet(context, zmBuddyMetaInfo);
                        } else {
                            ChatNavigationHelper.startOneToOneChat(zMActivity, buddyWithJID, null, false, false);
                        }
                    }
                }
            }
        }
    }
}
