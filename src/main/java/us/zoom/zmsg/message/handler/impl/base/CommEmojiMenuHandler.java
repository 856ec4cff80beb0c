/*
 * Opens an emoji picker next to a chat message when the show-emoji-menu action arrives.
 * showEmojiMenu checks the activity, the subclass's anchor rectangle and menu bounds, and sizes
 * the picker from them. It then closes any earlier dialog, shows the new one through the menu
 * navigator and keeps it in the inherited contextMenuDialog. Open and close events go to
 * onEmojiMenuEvent and emoji picks go to onEmojiSelected.
 */
package us.zoom.zmsg.message.handler.impl.base;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.zmsg.message.MessageContext;
import us.zoom.zmsg.message.handler.itf.base.IEmojiMenuHandler;
import us.zoom.zmsg.view.mm.MenuBounds;
import us.zoom.zmsg.view.mm.MessageEmojiMenu;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.MessageItemAction;
import us.zoom.zmsg.view.mm.MessageItemEvent;
import us.zoom.zmsg.view.mm.message.AbsMessageView;

public abstract class CommEmojiMenuHandler extends AbstractEmojiHandler implements IEmojiMenuHandler {

    private static final String TAG = "CommContextMenuHandler";

    public CommEmojiMenuHandler(MessageContext messageContext) {
        super(messageContext);
    }

    @Override
    public List<MessageItemAction> getSupportedActions() {
        ArrayList<MessageItemAction> result = new ArrayList<>();
        result.add(MessageItemAction.MessageItemShowEmojiMenu);
        return result;
    }

    @Override
    public boolean handleMessageItemAction(Fragment fragment, AbsMessageView.Listener listener, MessageItemAction action, MessageItemEvent event) {
        if (action == MessageItemAction.MessageItemShowEmojiMenu) {
            // Returns false when the message, activity, anchor or bounds is missing, and true once
            // the dialog is shown.
            return showEmojiMenu(event.getMessageItem());
        }
        return false;
    }

    @Override
    protected abstract void handleEmojiAction(View view, int actionType, MessageItem messageItem, String emojiText, CharSequence buttonText);
    /**
     * Hook for picker open and close events; the default ignores them.
     */
    protected void onEmojiMenuEvent(MessageItem messageItem, boolean open, int menuType) {
        // do nothing
    }

    @Override
    protected abstract Rect getAnchorRect(MessageItem messageItem);
    /**
     * Bounds of the area the picker may use; null stops the picker from opening.
     */
    protected abstract MenuBounds getMenuConfig();

    private boolean showEmojiMenu(MessageItem message) {
        if (message == null) {
            return false;
        }
        ZMActivity activity = getZmActivity();
        if (activity == null) {
            return false;
        }
        Rect rect = getAnchorRect(message);
        if (rect == null) {
            return false;
        }

        MenuBounds config = getMenuConfig();
        if (config == null) {
            return false;
        }

        // The horizontal position comes from the bounds and the vertical position from the anchor.
        int x = config.left;
        int y = rect.top;
        int h = rect.bottom - y;

        // The usable height is the height of the bounds, minus the anchor's top when that top is
        // positive. Example: bounds top 0, bottom 1800 and anchor top 600 give maxHeight 1200,
        // while an anchor top of 0 or less leaves 1800.
        int maxHeight = config.bottom - config.top;
        if (y > 0) {
            maxHeight -= y;
        }

        dismissDialog();

        MessageEmojiMenu.Builder builder = new MessageEmojiMenu.Builder(activity)
            .setStyle(getMenuStyle(message))
            .setLayout(y, h, x, maxHeight, new MessageEmojiMenu.OnEmojiMenuListener() {
                @Override
                public void onMenuStateChanged(boolean opened, int type) {
                    onEmojiMenuEvent(message, opened, type);
                }

                @Override
                public void onEmojiClick(View view, int actionType, CharSequence buttonText, String emojiText, Object targetView) {
                    onEmojiSelected(view, actionType, buttonText, emojiText, targetView);
                }
            })
            .setMessageItem(message);
        Dialog dialog = getNavContext().getMenuNavigator().createEmojiMenuDialog(builder);
        // Touching outside the picker closes it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        contextMenuDialog = dialog;
        return true;
    }
}
