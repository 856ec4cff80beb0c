/*
 * The chat screen's message operations that handlers hand work to: which menu actions the screen
 * allows, a picked menu entry, and an operation by its code (MessageCallback.ACTION_*).
 */
package us.zoom.zmsg.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Set;

import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.message.MessageActionItem;

public interface MessageCallback {

    /** Copy a message's text. */
    int ACTION_COPY = 16;
    /** Mark a message (and those after it) unread. */
    int ACTION_MARK_UNREAD = 21;
    /** Send a failed message again. */
    int ACTION_RESEND = 69;
    /** Delete a message. */
    int ACTION_DELETE = 75;

    @NonNull
    Set<Integer> getEnabledActions();

    void handleMenuAction(@NonNull Fragment fragment, @NonNull MessageActionItem item, @NonNull MessageItem messageItem);

    void dispatchAction(@NonNull Fragment fragment, int action, @Nullable MessageItem messageItem);
}
