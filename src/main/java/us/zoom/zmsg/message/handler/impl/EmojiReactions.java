/*
 * Reacts to a message with an emoji picked in a menu.
 */
package us.zoom.zmsg.message.handler.impl;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.widget.ToastUtils;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.message.BaseMessageHandler;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.mm.MessageItem;

final class EmojiReactions {

    private EmojiReactions() {
    }

    /** The message with the reaction added; null when it could not be added. */
    @Nullable
    static ZoomMessage react(@NonNull BaseMessageHandler handler, @NonNull MessageItem messageItem, @Nullable String emoji) {
        ZoomMessenger messenger = handler.getMessengerInst().getZoomMessenger();
        if (messenger == null || !messenger.reactToMessage(messageItem.sessionId, messageItem.messageId, emoji)) {
            ToastUtils.show(R.string.zm_mm_msg_network_unavailable, Toast.LENGTH_SHORT);
            return null;
        }
        ZoomChatSession session = messenger.getSessionById(messageItem.sessionId);
        return session == null ? null : session.getMessageById(messageItem.messageId);
    }
}
