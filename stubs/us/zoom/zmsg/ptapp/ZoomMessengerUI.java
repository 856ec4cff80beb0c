/*
 * Stand-in for the chat engine's notification sink (the native side calls it in the product):
 * the hub the app's messenger listeners are added to. The engine stand-in calls one method per
 * notification and the hub hands it to every listener, on the main thread. It also holds the
 * engine's connection status: 0 disconnected, 1 connecting, 2 connected.
 */
package us.zoom.zmsg.ptapp;

import java.util.List;

import com.belrozo.videobox.ptapp.IMProtos;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;
import us.zoom.zmsg.model.GroupAction;
import us.zoom.zmsg.msgapp.MessageApp;

public class ZoomMessengerUI {

    public static final int CONNECTION_STATUS_DISCONNECTED = 0;
    public static final int CONNECTION_STATUS_CONNECTING = 1;
    public static final int CONNECTION_STATUS_CONNECTED = 2;

    private final ListenerList listeners = new ListenerList();
    private int connectionStatus = CONNECTION_STATUS_DISCONNECTED;

    public void addListener(IZoomMessengerUIListener listener) {
        listeners.add(listener);
    }

    public void removeListener(IZoomMessengerUIListener listener) {
        listeners.remove(listener);
    }

    public int getConnectionStatus() {
        return connectionStatus;
    }

    public void setConnectionStatus(int status) {
        connectionStatus = status;
    }

    public void NotifyIMWebSettingUpdated(int changedOption) {
        for (IListener l : listeners.getAll()) {
            ((IZoomMessengerUIListener) l).NotifyIMWebSettingUpdated(changedOption);
        }
    }

    public void On_GetChannelCanAddSetting(IMProtos.AddExternalUsersInfo result) {
        for (IListener l : listeners.getAll()) {
            ((IZoomMessengerUIListener) l).On_GetChannelCanAddSetting(result);
        }
    }

    public void OnGetContactClientCode(String requestId, int result, String errMsg, List<String> clientCodes) {
        for (IListener l : listeners.getAll()) {
            ((IZoomMessengerUIListener) l).OnGetContactClientCode(requestId, result, errMsg, clientCodes);
        }
    }

    public void OnSetContactClientCode(String requestId, int result, String errMsg) {
        for (IListener l : listeners.getAll()) {
            ((IZoomMessengerUIListener) l).OnSetContactClientCode(requestId, result, errMsg);
        }
    }

    public void Indicate_PersonalContactResponse(IMProtos.PersonalContactResponse response) {
        for (IListener l : listeners.getAll()) {
            ((IZoomMessengerUIListener) l).Indicate_PersonalContactResponse(response);
        }
    }

    public void Notify_SubscribeRequestSentV2(IMProtos.SubscribeRequestParam param) {
        for (IListener l : listeners.getAll()) {
            ((IZoomMessengerUIListener) l).Notify_SubscribeRequestSentV2(param);
        }
    }

    public void Notify_SubscriptionIsRestrictV3(IMProtos.SubscriptionReceivedParam param, int errorCode) {
        for (IListener l : listeners.getAll()) {
            ((IZoomMessengerUIListener) l).Notify_SubscriptionIsRestrictV3(param, errorCode);
        }
    }

    public void onAddBuddyByEmail(String email, int errorCode) {
        for (IListener l : listeners.getAll()) {
            ((IZoomMessengerUIListener) l).onAddBuddyByEmail(email, errorCode);
        }
    }

    public void onSearchBuddyByKeyV2(String action, String searchKey, String errorString, int errorCode,
                                     MessageApp messageApp) {
        for (IListener l : listeners.getAll()) {
            ((IZoomMessengerUIListener) l).onSearchBuddyByKeyV2(action, searchKey, errorString, errorCode, messageApp);
        }
    }

    public void On_RemovedPendingContact(int accountStatus, IMProtos.GroupPendingContactCallBackInfo info, String myInfo) {
        for (IListener l : listeners.getAll()) {
            ((IZoomMessengerUIListener) l).On_RemovedPendingContact(accountStatus, info, myInfo);
        }
    }

    public void onGroupAction(int groupAction, GroupAction action, String optionPerson, MessageApp messageApp) {
        for (IListener l : listeners.getAll()) {
            ((IZoomMessengerUIListener) l).onGroupAction(groupAction, action, optionPerson, messageApp);
        }
    }

    public void notify_PreviewGroupInfoReceivedImpl(IMProtos.PrevewGroupInfo info) {
        for (IListener l : listeners.getAll()) {
            ((IZoomMessengerUIListener) l).notify_PreviewGroupInfoReceivedImpl(info);
        }
    }

    public void On_MyPresenceChanged(int myPresence, int presenceStatus, MessageApp messageApp) {
        for (IListener l : listeners.getAll()) {
            ((IZoomMessengerUIListener) l).On_MyPresenceChanged(myPresence, presenceStatus, messageApp);
        }
    }
}
