/*
 * Shows a message's context menu. The chat screen's action table calls handleAction, which hands
 * the row's event to handleMessageItemAction.
 */
package us.zoom.zmsg.message.handler.itf.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import us.zoom.zmsg.message.MessageItemActionHandler;
import us.zoom.zmsg.view.mm.MessageEvent;
import us.zoom.zmsg.view.mm.MessageItemAction;
import us.zoom.zmsg.view.mm.MessageItemEvent;
import us.zoom.zmsg.view.mm.message.AbsMessageView;

public interface IContextMenuHandler extends MessageItemActionHandler<MessageEvent> {

    boolean handleMessageItemAction(Fragment fragment, AbsMessageView.Listener listener, MessageItemAction action, MessageItemEvent event);

    /** Builds the items of the menu still on screen again. */
    void refreshContextMenu();

    /** The chat's messages changed: an open menu is closed. */
    void refresh();

    @Override
    default boolean handleAction(@NonNull Fragment fragment, @NonNull AbsMessageView.Listener bus,
            @NonNull MessageItemAction action, @NonNull MessageEvent data) {
        return handleMessageItemAction(fragment, bus, action, (MessageItemEvent) data);
    }
}
