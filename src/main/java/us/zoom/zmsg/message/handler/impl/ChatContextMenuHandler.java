/*
 * The context menu of the chat screen's messages: copy always, mark unread and delete when the
 * message may be acted on (MessageMenuFactory), send again for a failed message; with reactions
 * on, the menu carries the emoji panel. A reply quick action opens the message's thread; an emoji
 * pick reacts to the message.
 */
package us.zoom.zmsg.message.handler.impl;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import us.zoom.zimmsg.comm.MessageMenuFactory;
import us.zoom.zimmsg.utils.MessageMenuUtils;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.chat.ChatHelper;
import us.zoom.zmsg.fragment.BaseMessageFragment;
import us.zoom.zmsg.message.MessageCallback;
import us.zoom.zmsg.message.MessageContext;
import us.zoom.zmsg.message.handler.impl.base.CommContextMenuHandler;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.message.MessageActionItem;
import us.zoom.zmsg.view.mm.message.MessageContextMenuDialog;
import us.zoom.zmsg.view.mm.message.menus.MessageMenuParams;
import us.zoom.zmsg.view.reactions.ReactionHelper;

/**
 * Fills in the chat screen's hooks of CommContextMenuHandler: which entries the menu has, where it
 * is anchored, what a reply quick action does and how an emoji pick becomes a reaction.
 */
public class ChatContextMenuHandler extends CommContextMenuHandler {

    /**
     * actionFilter goes to the base handler as given and may be null.
     */
    public ChatContextMenuHandler(@NonNull MessageContext messageContext, @Nullable MessageCallback actionFilter) {
        super(messageContext, actionFilter);
    }

    /**
     * Entries come in a fixed order: copy, send again, mark unread, delete. Example: a failed text
     * message whose params allow actions and whose isMarkUnread is false yields all four; the same
     * message with null params yields only copy.
     */
    @Override
    protected ArrayList<MessageActionItem> buildMenuItems(FragmentActivity activity, MessageItem messageItem) {
        ArrayList<MessageActionItem> items = new ArrayList<>();
        // TextUtils.isEmpty is true for both null and "", so a message without text gets no copy
        // entry.
        if (!TextUtils.isEmpty(messageItem.body)) {
            items.add(new MessageActionItem(activity.getString(R.string.zm_btn_copy), MessageCallback.ACTION_COPY));
        }
        // With no params from the factory, the copy entry (if any) is all the menu holds.
        MessageMenuParams params = MessageMenuFactory.createMenu(messageItem, chatContext, null);
        if (params == null) {
            return items;
        }
        // The resend entry depends only on the failed state, not on isActionsAllowed.
        if (params.getMenuState() == MessageMenuUtils.MENU_STATE_FAILED) {
            items.add(new MessageActionItem(activity.getString(R.string.zm_mm_lbl_try_again_70196),
                    MessageCallback.ACTION_RESEND));
        }
        if (params.isActionsAllowed()) {
            // The mark-unread entry is left out whenever params report isMarkUnread as true;
            // delete still follows.
            if (!params.isMarkUnread()) {
                items.add(new MessageActionItem(activity.getString(R.string.zm_mm_lbl_mark_as_unread),
                        MessageCallback.ACTION_MARK_UNREAD));
            }
            items.add(new MessageActionItem(activity.getString(R.string.zm_mm_lbl_delete_message_70196),
                    MessageCallback.ACTION_DELETE));
        }
        return items;
    }

    /**
     * Checks reactions for the screen's session.
     */
    @Override
    protected boolean isReactionMenuEnabled() {
        return ReactionHelper.isReactionEnabled(getMessengerInst().getZoomMessenger(), getSessionId());
    }

    @Override
    protected void configureMenu(MessageContextMenuDialog.Builder builder) {
        MessageItem messageItem = builder.getMessageItem();
        // Here the item's own session is checked instead; when the builder carries no item, no
        // emoji panel is set.
        if (messageItem != null && ReactionHelper.isReactionEnabled(getMessengerInst().getZoomMessenger(),
                messageItem.sessionId)) {
            builder.setEmojiPanel(buildMenu(messageItem));
        }
    }

    /** A tap on the message in the menu closes the menu. */
    @Override
    protected void onMenuClick(View view, MessageItem messageItem) {
        dismissDialog();
    }

    @Override
    protected void onMenuItemSelected(MessageItem messageItem, int action) {
        // Only the reply quick action is acted on; it needs the host screen, so nothing happens
        // while detached.
        if (action == MessageContextMenuDialog.QUICK_ACTION_REPLY && hostFragment != null) {
            Bundle extras = new Bundle();
            // The message's own id is passed as the thread id, so the opened chat shows that
            // message's thread.
            extras.putString(BaseMessageFragment.ARG_THREAD_ID, messageItem.messageId);
            ChatHelper.startChat(hostFragment, messageItem.sessionId, isGroupSession(), 0, extras);
        }
    }

    @Nullable
    @Override
    protected Rect getAnchorRect(@NonNull MessageItem messageItem) {
        // Null while detached, or when the screen does not show the row.
        return chatHost == null ? null : chatHost.getMessageRect(messageItem);
    }

    @Override
    protected void handleEmojiAction(View anchorView, int position, @NonNull MessageItem messageItem, String action,
            CharSequence label) {
        // onMessageUpdated skips a null result and does nothing while detached, so a failed
        // reaction redraws nothing.
        onMessageUpdated(EmojiReactions.react(this, messageItem, action));
    }
}
