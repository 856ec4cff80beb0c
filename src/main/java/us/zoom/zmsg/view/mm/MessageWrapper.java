/*
 * One sub message shown inside a parent message row (a reply folded under its thread).
 */
package us.zoom.zmsg.view.mm;

import androidx.annotation.Nullable;

public class MessageWrapper {

    @Nullable
    private final MessageItem messageItem;

    public MessageWrapper(@Nullable MessageItem messageItem) {
        this.messageItem = messageItem;
    }

    @Nullable
    public MessageItem getMessageItem() {
        return messageItem;
    }
}
