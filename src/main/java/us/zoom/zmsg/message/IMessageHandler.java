/*
 * Handles one action on a message row. The chat screen's action table calls handleAction, which
 * hands the row's event to handleMessageItemAction.
 */
package us.zoom.zmsg.message;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import us.zoom.zmsg.view.mm.MessageEvent;
import us.zoom.zmsg.view.mm.MessageItemAction;
import us.zoom.zmsg.view.mm.message.AbsMessageView;

public interface IMessageHandler extends MessageItemActionHandler<MessageEvent> {

    boolean handleMessageItemAction(Fragment fragment, AbsMessageView.Listener listener, MessageItemAction action, MessageEvent event);

    @Override
    default boolean handleAction(@NonNull Fragment fragment, @NonNull AbsMessageView.Listener bus,
            @NonNull MessageItemAction action, @NonNull MessageEvent data) {
        return handleMessageItemAction(fragment, bus, action, data);
    }
}
