/*
 * Handles taps on the single file or image of a message. The chat screen's action table calls
 * handleAction, which hands the row's event to onMessageAction.
 */
package us.zoom.zmsg.message.handler.itf.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import us.zoom.zmsg.message.MessageItemActionHandler;
import us.zoom.zmsg.view.mm.MessageEvent;
import us.zoom.zmsg.view.mm.MessageItemAction;
import us.zoom.zmsg.view.mm.message.AbsMessageView;

public interface SingleElementActionHandler extends MessageItemActionHandler<MessageEvent> {

    boolean onMessageAction(Fragment fragment, AbsMessageView.Listener listener, MessageItemAction action, MessageEvent event);

    @Override
    default boolean handleAction(@NonNull Fragment fragment, @NonNull AbsMessageView.Listener bus,
            @NonNull MessageItemAction action, @NonNull MessageEvent data) {
        return onMessageAction(fragment, bus, action, data);
    }
}
