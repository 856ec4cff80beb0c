/*
 * Screen of the route /vodeobox/activity/integration, opened through RouteCenter.navigate; declared
 * in the manifest. On tablets it takes the chats other screens open: a group chat (its id) or a
 * one-to-one chat (the contact), which it opens in the chat page and then closes. It also lets the user pick
 * whom to share a document with.
 */
package com.belrozo.videobox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionDocShareSelectContactParam;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.zmsg.chat.ChatHelper;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;

public class IntegrationActivity extends ZMActivity {

    private static final String CHAT_FRAGMENT = "us.zoom.zimmsg.chats.ChatFragment";
    private static final String ARG_GROUP_ID = "integration_group_id";
    private static final String ARG_CONTACT = "integration_contact";

    public static void startGroupChatForTablet(@NonNull Context context, @Nullable String groupId) {
        context.startActivity(new Intent(context, IntegrationActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(ARG_GROUP_ID, groupId));
    }

    public static void startOneToOneChatForTablet(@NonNull Context context, @Nullable ZmBuddyMetaInfo contact) {
        context.startActivity(new Intent(context, IntegrationActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(ARG_CONTACT, contact));
    }

    /** Lets the user pick whom to share a document with (the system's share targets). */
    public static void docShareSelectContact(@NonNull ActionDocShareSelectContactParam param) {
        Context context = VideoBoxApplication.getNonNullInstance();
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, param.getUrl()).putExtra(Intent.EXTRA_SUBJECT, param.getTitle());
        context.startActivity(Intent.createChooser(share, param.getTitle()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String groupId = getIntent().getStringExtra(ARG_GROUP_ID);
        ZmBuddyMetaInfo contact = (ZmBuddyMetaInfo) getIntent().getSerializableExtra(ARG_CONTACT);
        String sessionId = groupId != null ? groupId : contact != null ? contact.getJid() : null;
        if (sessionId != null) {
            Bundle args = new Bundle();
            args.putString(ChatHelper.ARG_SESSION_ID, sessionId);
            args.putBoolean(ChatHelper.ARG_IS_GROUP, groupId != null);
            SimpleActivity.show(this, CHAT_FRAGMENT, args, 0, false);
        }
        finish();
    }
}
