/*
 * The base of a message row's view: it shows one MessageItem and reports what the user does on
 * it (MessageItemAction) with its event to the listener, the chat screen, which hands it to the
 * action's handler.
 */
package us.zoom.zmsg.view.mm.message;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zmsg.view.mm.MessageEvent;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.MessageItemAction;

public abstract class AbsMessageView extends LinearLayout {

    /** Told of every action on a message row. */
    public interface Listener {
        /** True when the action was consumed. */
        boolean onAction(@NonNull MessageItemAction action, @NonNull MessageEvent event);
    }

    @Nullable
    protected Listener listener;
    @Nullable
    protected MessageItem messageItem;

    public AbsMessageView(@NonNull Context context) {
        super(context);
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /** Shows the message. */
    public void setMessageItem(@NonNull MessageItem messageItem) {
        this.messageItem = messageItem;
        onBindMessage(messageItem);
    }

    @Nullable
    public MessageItem getMessageItem() {
        return messageItem;
    }

    protected abstract void onBindMessage(@NonNull MessageItem messageItem);

    /** Reports an action on the shown message; false when nobody listens or it was not consumed. */
    protected boolean reportAction(@NonNull MessageItemAction action, @NonNull MessageEvent event) {
        return listener != null && listener.onAction(action, event);
    }
}
