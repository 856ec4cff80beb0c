/*
 * Opens the IM module's group chats: the group's chat page in its own screen, with the group id
 * as the session and optional extra arguments.
 */
package us.zoom.zimmsg.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.zmsg.chat.ChatHelper;

public class GroupChatNavigator {

    private static final GroupChatNavigator sInstance = new GroupChatNavigator();

    @NonNull
    public static GroupChatNavigator getInstance() {
        return sInstance;
    }

    /** The two flags are presentation hints (from a search, animated); they travel as extras. */
    public void startGroupChat(@NonNull ZMActivity activity, @Nullable String groupId, @Nullable Bundle extras,
                               boolean fromSearch, boolean animated) {
        if (groupId == null || groupId.isEmpty()) {
            return;
        }
        Bundle args = extras == null ? new Bundle() : new Bundle(extras);
        args.putString(ChatHelper.ARG_SESSION_ID, groupId);
        args.putBoolean(ChatHelper.ARG_IS_GROUP, true);
        args.putBoolean("fromSearch", fromSearch);
        SimpleActivity.show(activity, ChatNavigationHelper.CHAT_FRAGMENT, args, 0, animated);
    }
}
