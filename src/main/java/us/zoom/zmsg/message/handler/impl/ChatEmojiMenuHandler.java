/*
 * The emoji picker of the chat screen's messages: it opens under the message, within the chat,
 * and a pick reacts to the message.
 */
package us.zoom.zmsg.message.handler.impl;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zmsg.message.MessageContext;
import us.zoom.zmsg.message.handler.impl.base.CommEmojiMenuHandler;
import us.zoom.zmsg.view.mm.MenuBounds;
import us.zoom.zmsg.view.mm.MessageItem;

public class ChatEmojiMenuHandler extends CommEmojiMenuHandler {

    public ChatEmojiMenuHandler(@NonNull MessageContext messageContext) {
        super(messageContext);
    }

    @Override
    protected void handleEmojiAction(View view, int actionType, MessageItem messageItem, String emojiText,
            CharSequence buttonText) {
        onMessageUpdated(EmojiReactions.react(this, messageItem, emojiText));
    }

    @Nullable
    @Override
    protected Rect getAnchorRect(MessageItem messageItem) {
        return chatHost == null ? null : chatHost.getMessageRect(messageItem);
    }

    /** The chat's own area on screen. */
    @Nullable
    @Override
    protected MenuBounds getMenuConfig() {
        Rect container = getContainerRect();
        return container == null ? null : new MenuBounds(container.left, container.top, container.right, container.bottom);
    }
}
