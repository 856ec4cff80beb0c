/*
 * The data a message view sends with an action: the message row it happened on.
 */
package us.zoom.zmsg.view.mm;

import androidx.annotation.Nullable;

public class MessageEvent {

    @Nullable
    private final MessageItem messageItem;

    public MessageEvent(@Nullable MessageItem messageItem) {
        this.messageItem = messageItem;
    }

    @Nullable
    public MessageItem getMessageItem() {
        return messageItem;
    }
}
