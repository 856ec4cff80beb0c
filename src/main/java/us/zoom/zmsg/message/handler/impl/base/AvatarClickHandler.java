/*
 * Handles taps on a message sender's avatar. A click opens the profile through ChatLauncher, while
 * a long click goes to a hook that subclasses can override. getSupportedActions lists exactly
 * these two actions.
 */
package us.zoom.zmsg.message.handler.impl.base;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import us.zoom.zmsg.chat.ChatLauncher;
import us.zoom.zmsg.message.BaseMessageHandler;
import us.zoom.zmsg.message.MessageContext;
import us.zoom.zmsg.message.handler.itf.base.AvatarActionHandler;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.MessageItemAction;
import us.zoom.zmsg.view.mm.MessageItemEvent;
import us.zoom.zmsg.view.mm.message.AbsMessageView;

public class AvatarClickHandler extends BaseMessageHandler implements AvatarActionHandler {

    public AvatarClickHandler(MessageContext navContext) {
        super(navContext);
    }

    @Override
    public boolean onMessageAction(Fragment fragment, AbsMessageView.Listener listener,
            MessageItemAction action, MessageItemEvent event) {
        if (action == MessageItemAction.MessageItemClickAvatar) {
            // A plain click always reports false, even after the profile opens. Only the
            // long-click result is returned.
            onAvatarClick(event.getMessageItem());
        } else if (action == MessageItemAction.MessageItemLongClickAvatar) {
            return onAvatarLongClick(event.getMessageItem());
        }
        return false;
    }

    @Override
    public List<MessageItemAction> getSupportedActions() {
        List<MessageItemAction> actions = new ArrayList<>();
        actions.add(MessageItemAction.MessageItemClickAvatar);
        actions.add(MessageItemAction.MessageItemLongClickAvatar);
        return actions;
    }

    protected void onAvatarClick(MessageItem messageItem) {
        // Without a message or a host fragment there is nothing to open the profile from.
        if (messageItem == null || hostFragment == null) {
            return;
        }
        // The handler's own class name is passed along with the session id and the group flag.
        ChatLauncher.openProfile(hostFragment, messageItem, this.getClass().getName(), getSessionId(), isGroupSession());
    }

    protected boolean onAvatarLongClick(MessageItem messageItem) {
        // By default every long click is marked consumed without doing anything.
        return true;
    }
}
