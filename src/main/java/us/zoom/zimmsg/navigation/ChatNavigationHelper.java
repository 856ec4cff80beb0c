/*
 * Opens the IM module's chats from anywhere: a one-to-one chat with a person, and the record that
 * a group chat was opened. The chat page opens in its own screen with the person's jid as the
 * session; an intent's extras travel with it.
 */
package us.zoom.zimmsg.navigation;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.zmsg.chat.ChatHelper;
import us.zoom.zmsg.ptapp.ZoomLogEventTracking;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;

public class ChatNavigationHelper {

    static final String CHAT_FRAGMENT = "us.zoom.zimmsg.chats.ChatFragment";

    /**
     * Opens the chat with the person. The two flags are presentation hints (opened from a
     * contact, animated) that travel as extras; every chat opens the same way here.
     */
    public static void startOneToOneChat(@NonNull ZMActivity activity, @Nullable ZoomBuddy buddy,
                                         @Nullable Intent intent, boolean fromContact, boolean animated) {
        if (buddy == null) {
            return;
        }
        Bundle args = intent == null || intent.getExtras() == null ? new Bundle() : new Bundle(intent.getExtras());
        args.putString(ChatHelper.ARG_SESSION_ID, buddy.getJid());
        args.putBoolean(ChatHelper.ARG_IS_GROUP, false);
        args.putBoolean("fromContact", fromContact);
        SimpleActivity.show(activity, CHAT_FRAGMENT, args, 0, animated);
    }

    /** Records that the user opened a group chat. */
    public static void onGroupChatStarted(@Nullable String groupId) {
        if (groupId != null) {
            ZoomLogEventTracking.trackEvent("group_chat_started");
        }
    }
}
