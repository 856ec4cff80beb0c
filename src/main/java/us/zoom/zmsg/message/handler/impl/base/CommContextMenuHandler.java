/*
 * Turns a long-press or more-options tap on a chat message into a context menu dialog.
 * handleMessageItemAction sends both actions to onShowContextMenu, which checks web sign-on, may
 * defer by 100 ms, then calls showContextMenu. showContextMenu builds the items through the
 * subclass's buildMenuItems and trims them with the caller's enabled-action set and the reaction
 * and emoji filters. It then places the dialog against the message's anchor rectangle, shows it
 * through the menu navigator and keeps it in the inherited contextMenuDialog. Dialog callbacks
 * flow back to onMenuItemAction, onMenuItemSelected, onEmojiSelected or onMenuClick, and
 * refreshContextMenu rebuilds the items of a dialog still on screen.
 */
package us.zoom.zmsg.message.handler.impl.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import us.zoom.core.helper.AppContextHelper;
import us.zoom.core.helper.LogHelper;
import us.zoom.libtools.utils.CollectionUtils;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.message.MessageCallback;
import us.zoom.zmsg.message.MessageContext;
import us.zoom.zmsg.message.handler.itf.base.IContextMenuHandler;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.util.MessengerUtils;
import us.zoom.zmsg.view.TranslationHelper;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.MessageItemAction;
import us.zoom.zmsg.view.mm.MessageItemEvent;
import us.zoom.zmsg.view.mm.message.AbsMessageView;
import us.zoom.zmsg.view.mm.message.MessageActionItem;
import us.zoom.zmsg.view.mm.message.MessageContextMenuDialog;
import us.zoom.zmsg.view.mm.message.MessageMenuAdapter;
import us.zoom.zmsg.view.reactions.ReactionHelper;
import us.zoom.zmsg.viewmodel.TranslationViewModel;

public abstract class CommContextMenuHandler extends CommMessageMenuHandler implements IContextMenuHandler {

    private static final String TAG2 = "CommContextMenuHandler";
    /**
     * Optional: when null, no item is filtered out of the menu; when set, only items whose action
     * is in its getEnabledActions set are kept.
     */
    protected final MessageCallback actionFilter;

    public CommContextMenuHandler(MessageContext messageContext, MessageCallback actionFilter) {
        super(messageContext);
        this.actionFilter = actionFilter;
    }

    @Override
    public List<MessageItemAction> getSupportedActions() {
        ArrayList<MessageItemAction> actions = new ArrayList<>();
        actions.add(MessageItemAction.MessageItemShowContextMenu);
        actions.add(MessageItemAction.MessageItemClickMoreOptions);
        return actions;
    }

    @Override
    public boolean handleMessageItemAction(Fragment fragment, AbsMessageView.Listener listener,
            MessageItemAction action, MessageItemEvent event) {
        if (action == MessageItemAction.MessageItemShowContextMenu
                || action == MessageItemAction.MessageItemClickMoreOptions) {
            // Both actions open the same menu, and the result comes from onShowContextMenu, which
            // returns false only for a null message item.
            return onShowContextMenu(event.getMessageItem());
        }
        return false;
    }

    /**
     * Called when the message shown inside the dialog is clicked, with the view and item the
     * dialog reports.
     */
    protected abstract void onMenuClick(View view, MessageItem messageItem);

    /**
     * Hook that runs after every builder setting is made and before the dialog is shown, so an
     * override can change or add to any of them.
     */
    protected void configureMenu(MessageContextMenuDialog.Builder builder) {
        // do nothing
    }

    /**
     * When true, onShowContextMenu posts the menu on viewOwner 100 ms later instead of showing it
     * at once; with a null viewOwner nothing is shown in that case.
     */
    protected boolean shouldDelayMenu() {
        return false;
    }

    private void showContextMenu(MessageItem messageItem) {
        ZMActivity currentActivity = getZmActivity();
        if (currentActivity == null) {
            return;
        }

        MessageApp messageApp = getMessengerInst();
        ZoomMessenger zoomMessenger = messageApp.getZoomMessenger();
        // With no messenger or no current user the method ends without showing anything.
        if (zoomMessenger != null) {
            if (zoomMessenger.getMyself() != null) {
                TranslationViewModel translationViewModel = chatHost.getTranslationViewModel();
                if (translationViewModel != null) {
                    // With translation on and a message id present, showTranslation is called with
                    // a title built from the session and message ids and the translated text; the
                    // menu is built afterwards either way.
                    if (translationViewModel.isTranslationEnabled() && messageItem.messageId != null) {
                        String friendlyMyJid = StringUtils.safeString(getSessionId());
                        String friendlyOtherJid = StringUtils.safeString(messageItem.messageId);
                        String sessionName = TranslationHelper.getSessionName(getSessionId(), messageItem.messageId);
                        TranslationHelper.Companion translationDialog = TranslationHelper.Companion;
                        String title = translationDialog.buildTitle(friendlyMyJid, friendlyOtherJid,
                                sessionName);

                        CharSequence buttonText = translationViewModel.getTranslatedText(messageItem.sessionId,
                                messageItem.messageId);

                        // The hint texts and the action color are resolved from the application
                        // context.
                        Context context = AppContextHelper.getAppContext();
                        String hintText = context.getString(
                                R.string.zm_translation_show_translation_618968);
                        String hintText2 = context.getString(
                                R.string.zm_translation_show_original_326809);
                        int color = ContextCompat.getColor(context, R.color.zm_v2_txt_action);

                        translationDialog.showTranslation(messageItem, title, buttonText, hintText, hintText2,
                                color, true);
                    }
                }
                MessageMenuAdapter contextMenuAdapter = new MessageMenuAdapter<>(currentActivity, messageApp, messageItem);
                ArrayList<MessageActionItem> messageActionItems = buildMenuItems(currentActivity,
                        messageItem);
                // A null or empty list from buildMenuItems means no menu at all; the filters below
                // only run on a non-empty list.
                if (CollectionUtils.isEmpty(messageActionItems)) {
                    return;
                }
                // Removal goes through the iterator so the list can shrink while it is walked;
                // removing inside a for-each loop would throw ConcurrentModificationException.
                if (actionFilter != null) {
                    Set<Integer> supportedActions = actionFilter.getEnabledActions();
                    Iterator<MessageActionItem> it = messageActionItems.iterator();
                    while (it.hasNext()) {
                        MessageActionItem item = it.next();
                        if (!supportedActions.contains(item.getAction())) {
                            it.remove();
                        }
                    }
                }
                // Thread support starts on; for a restricted sender it follows the message's
                // threadEnabled flag, and it is forced off below when comments are disabled for
                // the message.
                boolean mayHaveThreadStarted = true;
                if (MessengerUtils.isSenderRestricted(messageItem.getMessengerInst(), messageItem.senderJid)) {
                    mayHaveThreadStarted = messageItem.threadEnabled;
                }
                boolean enableReaction = ReactionHelper.isReactionEnabled(
                        messageItem.getMessengerInst().getZoomMessenger(), messageItem.sessionId);
                boolean enableEmoji = ReactionHelper.isEmojiEnabled(messageItem);
                final boolean enableComment = !ReactionHelper.isThreadDisabled(messageItem);
                // Runs after the caller's filter, so an item must pass both to stay in the menu.
                filterMenuItems(messageActionItems, enableReaction, enableEmoji);
                if (!enableComment) {
                    mayHaveThreadStarted = false;
                }

                contextMenuAdapter.setData(messageActionItems);

                // Any earlier dialog is closed before contextMenuDialog is replaced below.
                dismissDialog();

                // Each of these checks ends the method silently after the adapter has its data but
                // before anything is shown.
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager == null) {
                    return;
                }
                Rect rect = getAnchorRect(messageItem);
                if (rect == null) {
                    return;
                }
                Rect screenRect = getContainerRect();
                if (screenRect == null) {
                    return;
                }

                // x is made relative to the container's left edge, y stays as getAnchorRect gives
                // it, and h is the anchor's height. Example: anchor left 120, top 400, bottom 520
                // in a container whose left is 20 gives x 100, y 400, h 120.
                int x = rect.left - screenRect.left;
                int y = rect.top;
                int h = rect.bottom - y;
                // The menu type is 0 on non-tablets, 1 on tablets, and 2 on tablets where
                // isReactionMenuEnabled returns true.
                int type = 1;
                if (ZmDeviceUtils.isTabletNew(currentActivity)) {
                    boolean reactionEnabled = isReactionMenuEnabled();
                    if (reactionEnabled) {
                        type = 2;
                    }
                } else {
                    type = 0;
                }
                MessageContextMenuDialog.Builder builder =
                        new MessageContextMenuDialog.Builder(currentActivity)
                                .setStyle(getMenuStyle(messageItem))
                                .setAdapter(contextMenuAdapter,
                                        new MessageContextMenuDialog.OnMenuListener() {

                                            @Override
                                            public void onMenuItemClick(View view, int position) {
                                                // Clicks that arrive after the host fragment is
                                                // detached are ignored.
                                                if (hostFragment == null || !hostFragment.isAdded()) {
                                                    return;
                                                }
                                                // Positions map onto the list set on the adapter
                                                // above, so they already reflect both filters.
                                                MessageActionItem item =
                                                        (MessageActionItem) contextMenuAdapter.getItem(position);
                                                onMenuItemAction(item, messageItem);
                                            }

                                            @Override
                                            public void onQuickAction(int action) {
                                                onMenuItemSelected(messageItem, action);
                                            }

                                            @Override
                                            public void onEmojiClick(View view, int position,
                                                    CharSequence emojiName, String imagePath,
                                                    Object targetView) {
                                                onEmojiSelected(view, position, emojiName,
                                                        imagePath, targetView);
                                            }

                                            @Override
                                            public void onMessageClick(View view, MessageItem messageItem) {
                                                onMenuClick(view, messageItem);
                                            }
                                        })
                                .setAnchor(x, y, h)
                                .setMessageItem(messageItem)
                                .setThreadEnabled(mayHaveThreadStarted)
                                .setMenuType(type);

                configureMenu(builder);

                // The returned dialog is kept so refreshContextMenu, refresh and the next
                // showContextMenu call can reach it.
                contextMenuDialog =
                        getNavContext().getMenuNavigator().showContextMenu(fragmentManager, builder);
            }
        }
    }

    /**
     * Receives a quick action chosen in the dialog as its raw action int.
     */
    protected abstract void onMenuItemSelected(MessageItem messageItem, int action);

    /**
     * Must return the full candidate list for the message; null or empty suppresses the menu.
     * refreshContextMenu calls it again for a dialog already showing.
     */
    protected abstract ArrayList<MessageActionItem> buildMenuItems(FragmentActivity fragmentActivity,
            MessageItem messageItem);

    @Override
    public void refreshContextMenu() {
        if (contextMenuDialog == null) {
            return;
        }

        // Only a MessageContextMenuDialog still on screen is updated, with items rebuilt for the
        // message it holds.
        if (contextMenuDialog instanceof MessageContextMenuDialog) {
            MessageContextMenuDialog contextMenuDialog = (MessageContextMenuDialog) this.contextMenuDialog;
            if (contextMenuDialog.isMenuShowing()) {
                ZMActivity zmActivity = getZmActivity();
                if (zmActivity != null) {
                    MessageItem messageItem = contextMenuDialog.getMessageItem();
                    ArrayList<MessageActionItem> messageActionItems = buildMenuItems(zmActivity, messageItem);
                    // The rebuilt list passes through actionFilter and filterMenuItems before it
                    // goes to the dialog.
                    if (!CollectionUtils.isEmpty(messageActionItems)) {
                        if (actionFilter != null) {
                            Set<Integer> supportedActions = actionFilter.getEnabledActions();
                            Iterator<MessageActionItem> it = messageActionItems.iterator();
                            while (it.hasNext()) {
                                if (!supportedActions.contains(it.next().getAction())) {
                                    it.remove();
                                }
                            }
                        }
                        filterMenuItems(messageActionItems,
                                ReactionHelper.isReactionEnabled(
                                        messageItem.getMessengerInst().getZoomMessenger(), messageItem.sessionId),
                                ReactionHelper.isEmojiEnabled(messageItem));
                        contextMenuDialog.updateMenuItems(messageActionItems);
                    }
                }
            }
        }
    }

    public boolean onShowContextMenu(MessageItem messageItem) {
        if (messageItem == null) {
            return false;
        }
        // Before web sign-on the request is logged and absorbed: true is returned so the action
        // counts as handled, but no menu appears.
        if (!getMessengerInst().isWebSignedOn()) {
            LogHelper.e(TAG2, "onShowContextMenu before web sign on, ignore");
            return true;
        }
        if (shouldDelayMenu()) {
            if (viewOwner != null) {
                // The posted Runnable captures messageItem; if the activity is gone when it runs,
                // showContextMenu returns early.
                viewOwner.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showContextMenu(messageItem);
                    }
                }, 100L);
            }
        } else {
            showContextMenu(messageItem);
        }
        return true;
    }

    // With reactions enabled, actions 6 and 7 are dropped; with emoji enabled, all but 16 and 21 are dropped.
    private void filterMenuItems(ArrayList<MessageActionItem> items, boolean enableReaction,
            boolean enableEmoji) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        // Nothing is filtered when reactions and emoji are both off, or when
        // shouldKeepAllMenuItems returns true.
        if (!enableReaction && !enableEmoji) {
            return;
        }
        if (shouldKeepAllMenuItems()) {
            return;
        }
        Iterator<MessageActionItem> it = items.iterator();
        while (it.hasNext()) {
            MessageActionItem item = it.next();
            switch (item.getAction()) {
                case 6:
                case 7:
                    if (enableReaction) {
                        it.remove();
                    }
                    break;
                // Actions 16 and 21 survive every filter.
                case 16:
                case 21:
                    break;
                // With emoji on but reactions off, 6 and 7 fall to the first case and stay.
                // Example: actions 1, 6, 16, 30 become 6, 16 in that case, and become 16 alone
                // when both flags are on.
                default:
                    if (enableEmoji) {
                        it.remove();
                    }
                    break;
            }
        }
    }

    @Override
    public void refresh() {
        // Refreshing only closes any open dialog and does not reopen it.
        dismissDialog();
    }
}
