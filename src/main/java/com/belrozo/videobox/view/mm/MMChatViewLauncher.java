/*
 * Opens a chat from a page: the session (a person's jid or a group id), optionally at a message
 * (its server time) of a thread. The request code and flags travel on as the chat's arguments.
 */
package com.belrozo.videobox.view.mm;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import us.zoom.zmsg.chat.ChatHelper;

public class MMChatViewLauncher {

    public static final String ARG_JUMP_MESSAGE_TIME = "jumpMessageTime";
    public static final String ARG_THREAD_ID = "threadId";
    public static final String ARG_FROM_SEARCH = "fromSearch";

    public static void launch(@Nullable Fragment fragment, @Nullable String sessionId, long jumpMessageTime,
                              int requestCode, @Nullable String threadId, boolean isGroup, boolean fromSearch) {
        Bundle extras = new Bundle();
        extras.putLong(ARG_JUMP_MESSAGE_TIME, jumpMessageTime);
        extras.putString(ARG_THREAD_ID, threadId);
        extras.putBoolean(ARG_FROM_SEARCH, fromSearch);
        ChatHelper.startChat(fragment, sessionId, isGroup, requestCode, extras);
    }
}
