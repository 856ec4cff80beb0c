/*
 * Shared base for message menus that passes a chosen menu item to the chat host's message
 * operation handler. onMenuItemAction checks the host fragment, item, message and session, records
 * a tracking event for the action, then calls handleMenuAction. If no operation handler is set, it
 * only logs an error.
 */
package us.zoom.zmsg.message.handler.impl.base;

import us.zoom.core.helper.LogHelper;
import us.zoom.zmsg.message.MessageCallback;
import us.zoom.zmsg.message.MessageContext;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.ZoomLogEventTracking;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.message.MessageActionItem;

public abstract class CommMessageMenuHandler extends AbstractEmojiHandler {
    private static final String TAG = "CommMessageMenuHandler";

    protected CommMessageMenuHandler(MessageContext messageContext) {
        super(messageContext);
    }

    /**
     * Subclasses return true to enable the reaction-style menu; CommContextMenuHandler uses this
     * on tablets to choose menu type 2.
     */
    protected boolean isReactionMenuEnabled() {
        return false;
    }

    protected void onMenuItemAction(MessageActionItem item, MessageItem messageItem) {
        if (hostFragment == null) {
            return;
        }
        if (item != null && messageItem != null) {

            // A message whose session is no longer available is dropped with no tracking and no
            // dispatch.
            if (!messageItem.getMessengerInst()
                    .isSessionAvailable(messageItem.sessionId)) {
                return;
            }

            final MessageApp messageApp = getMessengerInst();
            ZoomLogEventTracking.eventTrackReactionContextMenu(item.getAction(), messageItem,
                    messageApp);
            MessageCallback msgOperationHandler = chatHost.getMsgOperationHandler();
            if (msgOperationHandler != null) {
                msgOperationHandler.handleMenuAction(hostFragment, item, messageItem);
            } else {
                LogHelper.e(TAG, "msg operation handler is not initialized");
            }
        }
    }
}
