/*
 * Opens the file attached to a message when its single-element view is tapped. onMessageAction
 * casts the event and forwards it to handleSingleElementAction, which calls openFile with the
 * message and its MMZoomFile and always returns false. openFile passes the message, the file and a
 * list of sibling messages to the file navigator. Subclasses supply the siblings through
 * getSiblingItems.
 */
package us.zoom.zmsg.message.handler.impl.base;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.List;

import us.zoom.zmsg.message.BaseMessageHandler;
import us.zoom.zmsg.message.MessageContext;
import us.zoom.zmsg.message.handler.itf.base.SingleElementActionHandler;
import us.zoom.zmsg.model.MMZoomFile;
import us.zoom.zmsg.view.mm.MessageEvent;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.MessageItemAction;
import us.zoom.zmsg.view.mm.MessageItemEvent;
import us.zoom.zmsg.view.mm.message.AbsMessageView;

public class SingleElementHandler extends BaseMessageHandler implements SingleElementActionHandler {
    public SingleElementHandler(MessageContext navContext) {
        super(navContext);
    }

    public boolean handleSingleElementAction(Fragment fragment, AbsMessageView.Listener listener,
            MessageItemAction action, MessageItemEvent event) {
        if (action == MessageItemAction.MessageItemClickSingleElement) {
            openFile(event.getMessageItem(), event.getZoomFile());
        }
        return false;
    }

    @Override
    public boolean onMessageAction(Fragment fragment, AbsMessageView.Listener listener, MessageItemAction action, MessageEvent event) {
        // The cast requires the event to be a MessageItemEvent; any other MessageEvent subtype
        // throws ClassCastException.
        return handleSingleElementAction(fragment, listener, action, (MessageItemEvent) event);
    }

    @Override
    public List<MessageItemAction> getSupportedActions() {
        return Collections.singletonList(MessageItemAction.MessageItemClickSingleElement);
    }

    private void openFile(MessageItem messageItem, @Nullable MMZoomFile zoomFile) {
        // A missing message, file or host fragment stops the open here.
        if (messageItem == null || zoomFile == null || hostFragment == null) {
            return;
        }

        List<MessageItem> msgList = getSiblingItems();

        // With the default getSiblingItems, the list holds only the tapped message, so the
        // navigator always gets a non-null list of at least one item.
        if (msgList == null) {
            msgList = Collections.singletonList(messageItem);
        }

        getNavContext().getFileNav().openFile(hostFragment, messageItem, zoomFile, msgList);
    }

    @Nullable
    protected List<MessageItem> getSiblingItems() {
        return null;
    }
}
