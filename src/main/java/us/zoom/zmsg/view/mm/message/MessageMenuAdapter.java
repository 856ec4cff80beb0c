/*
 * The rows of a menu opened over a message: the menu entries in the app's menu row style, with
 * the icons of entries about people taken from the chat app.
 */
package us.zoom.zmsg.view.mm.message;

import android.content.Context;

import androidx.annotation.NonNull;

import us.zoom.uicommon.adapter.BaseMenuAdapter;
import us.zoom.uicommon.model.MenuItem;
import us.zoom.zmsg.ChatItemFormatter;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.view.mm.MessageItem;

public class MessageMenuAdapter<T extends MenuItem> extends BaseMenuAdapter<T> {

    @NonNull
    private final MessageApp messageApp;
    /** The message the menu is about. */
    @NonNull
    private final MessageItem messageItem;

    public MessageMenuAdapter(@NonNull Context context, @NonNull MessageApp messageApp, @NonNull MessageItem messageItem) {
        super(context);
        this.messageApp = messageApp;
        this.messageItem = messageItem;
    }

    @NonNull
    public MessageItem getMessageItem() {
        return messageItem;
    }

    @Override
    protected String resolveIconPath(Object data) {
        return ChatItemFormatter.format(messageApp, data);
    }
}
