/*
 * What the chat engine tells the app: each method is one engine notification, delivered on the
 * main thread to every listener added to the messenger's listener hub (getMessengerUIListenerMgr).
 * Requests that answer later (searches, client codes, contact creation) answer here with the key
 * their request returned.
 */
package us.zoom.zmsg.ptapp;

import java.util.List;

import com.belrozo.videobox.ptapp.IMProtos;

import us.zoom.core.interfaces.IListener;
import us.zoom.zmsg.model.GroupAction;
import us.zoom.zmsg.msgapp.MessageApp;

public interface IZoomMessengerUIListener extends IListener {

    /** An account web setting changed; the option says which. */
    void NotifyIMWebSettingUpdated(int changedOption);

    void On_GetChannelCanAddSetting(IMProtos.AddExternalUsersInfo result);

    void OnGetContactClientCode(String requestId, int result, String errMsg, List<String> clientCodes);

    void OnSetContactClientCode(String requestId, int result, String errMsg);

    void Indicate_PersonalContactResponse(IMProtos.PersonalContactResponse response);

    void Notify_SubscribeRequestSentV2(IMProtos.SubscribeRequestParam param);

    void Notify_SubscriptionIsRestrictV3(IMProtos.SubscriptionReceivedParam param, int errorCode);

    void onAddBuddyByEmail(String email, int errorCode);

    /** A buddy search finished: action is the searched key, searchKey the key the request returned. */
    void onSearchBuddyByKeyV2(String action, String searchKey, String errorString, int errorCode, MessageApp messageApp);

    void onSearchBuddyPicDownloaded(String jid);

    /** A person waiting to join a group (external, awaiting consent) was removed from it. */
    void On_RemovedPendingContact(int accountStatus, IMProtos.GroupPendingContactCallBackInfo info, String myInfo);

    /** A group changed (GroupAction says how); optionPerson is who changed it. */
    void onGroupAction(int groupAction, GroupAction action, String optionPerson, MessageApp messageApp);

    /** The answer to fetchPreviewGroupInfo, under the request id it returned. */
    void notify_PreviewGroupInfoReceivedImpl(IMProtos.PrevewGroupInfo info);

    /** My presence changed (set by me or the server): the new presence and its status. */
    void On_MyPresenceChanged(int myPresence, int presenceStatus, MessageApp messageApp);
}
