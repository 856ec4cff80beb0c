/*
 * Opens the chat screens of the IM module: a chat with a person or group, and the contact picker,
 * whose pick comes back to the caller's result target (FragmentResultHelper) under the request
 * code given.
 */
package us.zoom.zmsg.chat;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.business.interfaces.LinkActionCallback;
import us.zoom.business.model.SelectContactsParamter;
import us.zoom.uicommon.fragment.FragmentResultHelper;

public class ChatHelper {

    private static final LinkActionCallback LINK_ACTION_CALLBACK = new NumberLinkActionCallback();

    /** The IM module's chat page, opened by name. */
    private static final String CHAT_FRAGMENT = "us.zoom.zimmsg.chats.ChatFragment";
    public static final String ARG_SESSION_ID = "sessionId";
    public static final String ARG_IS_GROUP = "isGroup";

    /** Opens the chat with a person (a jid) or a group (its id), with extra arguments if any. */
    public static void startChat(@Nullable Fragment from, @Nullable String sessionId, boolean isGroup,
                                 int requestCode, @Nullable Bundle extras) {
        if (from == null || sessionId == null || sessionId.isEmpty()) {
            return;
        }
        Bundle args = extras == null ? new Bundle() : new Bundle(extras);
        args.putString(ARG_SESSION_ID, sessionId);
        args.putBoolean(ARG_IS_GROUP, isGroup);
        SimpleActivity.show(from, CHAT_FRAGMENT, args, requestCode, 0, false, 0);
    }

    /** Opens the contact picker for the caller registered under resultTargetId. */
    public static void selectContacts(@NonNull Fragment from, @NonNull SelectContactsParamter parameter,
                                      @Nullable Bundle extras, @Nullable String resultTargetId, int requestCode) {
        Bundle args = extras == null ? new Bundle() : new Bundle(extras);
        args.putSerializable(SelectContactsFragment.ARG_PARAMETER, parameter);
        args.putString(FragmentResultHelper.ARG_TARGET_ID, resultTargetId);
        args.putInt(FragmentResultHelper.ARG_REQUEST_CODE, requestCode);
        SimpleActivity.show(from, SelectContactsFragment.class.getName(), args, 0, 0, false, 0);
    }

    /**
     * What is done with numbers tapped in chat messages; null inside a meeting, where numbers in
     * its chat are not acted on.
     */
    @Nullable
    public static LinkActionCallback getLinkActionCallback(boolean inMeeting) {
        return inMeeting ? null : LINK_ACTION_CALLBACK;
    }

    /** The sender of a message as the app's buddy model; null when the engine doesn't know them. */
    @Nullable
    public static us.zoom.zmsg.model.ZmBuddyMetaInfo getBuddyMetaInfo(@NonNull us.zoom.zmsg.view.mm.MessageItem item,
                                                                     @Nullable us.zoom.zmsg.msgapp.MessageApp app) {
        us.zoom.zmsg.ptapp.trigger.ZoomMessenger messenger = app == null ? null : app.getZoomMessenger();
        return messenger == null ? null
                : us.zoom.zmsg.model.ZmBuddyMetaInfo.fromZoomBuddy(messenger.getBuddyWithJID(item.senderJid), app);
    }
}
