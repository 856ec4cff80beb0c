/*
 * Cancels a message's file transfer when the cancel-download action arrives, then brings the
 * chat's view of that message up to date. After FT_Cancel, a message whose state was 1 is deleted
 * locally and reported as removed. Any other message is re-read from its session and reported as
 * updated.
 */
package us.zoom.zmsg.message.handler.impl.base;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.List;

import us.zoom.zmsg.message.BaseMessageHandler;
import us.zoom.zmsg.message.IMessageHandler;
import us.zoom.zmsg.message.MessageContext;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.mm.MessageEvent;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.MessageItemAction;
import us.zoom.zmsg.view.mm.MessageItemEvent;
import us.zoom.zmsg.view.mm.message.AbsMessageView;

public class CancelFileDownloadHandler extends BaseMessageHandler implements IMessageHandler {
    public CancelFileDownloadHandler(MessageContext messageContext) {
        super(messageContext);
    }

    @Override
    public List<MessageItemAction> getSupportedActions() {
        return Collections.singletonList(MessageItemAction.MessageItemCancelFileDownload);
    }

    private void cancelFileDownload(MessageItem messageItem) {
        if (messageItem == null) {
            return;
        }

        ZoomMessenger zoomMessenger = getMessengerInst().getZoomMessenger();
        if (zoomMessenger != null) {
            // The state is read before FT_Cancel, so the branch below follows the message as it
            // was when the action fired.
            boolean isSoftDelete = messageItem.messageState == 1;
            zoomMessenger.FT_Cancel(messageItem.sessionId, messageItem.messageId, 0L, 1);
            ZoomChatSession sessionById = zoomMessenger.getSessionById(messageItem.sessionId);
            // If the session cannot be found, the transfer is still cancelled but no removal or
            // update is reported.
            if (sessionById == null) return;
            if (isSoftDelete) {
                sessionById.deleteLocalMessage(messageItem.messageId);
                onMessageRemoved(messageItem);
            } else {
                onMessageUpdated(sessionById.getMessageById(messageItem.messageId));
            }
        }
    }

    @Override
    public boolean handleMessageItemAction(Fragment fragment, AbsMessageView.Listener listener,
            MessageItemAction action, MessageEvent event) {
      // The cast assumes every event reaching this handler is a MessageItemEvent; any other
      // MessageEvent type throws ClassCastException.
      return onCancelFileDownload(fragment, listener, action, (MessageItemEvent) event);
    }

    public boolean onCancelFileDownload(Fragment fragment, AbsMessageView.Listener listener,
            MessageItemAction action, MessageItemEvent event) {
        if (action == MessageItemAction.MessageItemCancelFileDownload) {
            MessageItem messageItem = event.getMessageItem();
            this.cancelFileDownload(messageItem);
        }
        // Returns false for every action, including the one it handled.
        return false;
    }
}
