/*
 * A messenger listener that ignores every notification, so a screen overrides only those it
 * cares about.
 */
package us.zoom.zmsg.ptapp;

import java.util.List;

import com.belrozo.videobox.ptapp.IMProtos;

import us.zoom.zmsg.model.GroupAction;
import us.zoom.zmsg.msgapp.MessageApp;

/**
 * The class is concrete, so any method later added to IZoomMessengerUIListener needs an empty body
 * here too, or this class stops compiling along with every subclass that relies on it.
 */
public class SimpleZoomMessengerUIListener implements IZoomMessengerUIListener {

    @Override
    public void NotifyIMWebSettingUpdated(int changedOption) {
    }

    @Override
    public void On_GetChannelCanAddSetting(IMProtos.AddExternalUsersInfo result) {
    }

    /**
     * A subclass that sent a client-code request must override this and compare requestId with the
     * key its request returned, or the answer and errMsg are dropped.
     */
    @Override
    public void OnGetContactClientCode(String requestId, int result, String errMsg, List<String> clientCodes) {
    }

    @Override
    public void OnSetContactClientCode(String requestId, int result, String errMsg) {
    }

    @Override
    public void Indicate_PersonalContactResponse(IMProtos.PersonalContactResponse response) {
    }

    @Override
    public void Notify_SubscribeRequestSentV2(IMProtos.SubscribeRequestParam param) {
    }

    @Override
    public void Notify_SubscriptionIsRestrictV3(IMProtos.SubscriptionReceivedParam param, int errorCode) {
    }

    @Override
    public void onAddBuddyByEmail(String email, int errorCode) {
    }

    /**
     * Both keys are ignored here; a screen that started a buddy search overrides this and matches
     * searchKey against the key its request returned.
     */
    @Override
    public void onSearchBuddyByKeyV2(String action, String searchKey, String errorString, int errorCode,
                                     MessageApp messageApp) {
    }

    @Override
    public void onSearchBuddyPicDownloaded(String jid) {
    }

    @Override
    public void On_RemovedPendingContact(int accountStatus, IMProtos.GroupPendingContactCallBackInfo info, String myInfo) {
    }

    /**
     * The group change, its GroupAction and the person who made it are dropped unless a subclass
     * overrides this.
     */
    @Override
    public void onGroupAction(int groupAction, GroupAction action, String optionPerson, MessageApp messageApp) {
    }

    @Override
    public void notify_PreviewGroupInfoReceivedImpl(IMProtos.PrevewGroupInfo info) {
    }

    /**
     * Presence updates, whether set by me or by the server, are ignored here.
     */
    @Override
    public void On_MyPresenceChanged(int myPresence, int presenceStatus, MessageApp messageApp) {
    }
}
