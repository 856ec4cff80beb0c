/*
 * Base handler for emoji reactions on chat messages. buildMenu creates an EmojiPanelBuilder for
 * the current session and routes its action callback back into handleAction, which opens the image
 * picker or the custom emoji settings. onEmojiSelected enforces a per-message limit on custom
 * emojis, closes any open dialog, then delegates to the subclass's handleEmojiAction. The shared
 * contextMenuDialog field holds whatever panel a subclass shows, and configuration changes, pause
 * and stop all dismiss it.
 */
package us.zoom.zmsg.message.handler.impl.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import us.zoom.libtools.utils.CollectionUtils;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.uicommon.utils.ImagePickerUtils;
import us.zoom.uicommon.utils.ZmPermissionUIUtils;
import us.zoom.uicommon.widget.ToastUtils;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.chat.EmojiPanelBuilder;
import us.zoom.zmsg.message.MessageContext;
import us.zoom.zmsg.message.comm.CommMessageHandler;
import us.zoom.zmsg.view.mm.ChatItemAction;
import us.zoom.zmsg.view.mm.CustomEmojiItem;
import us.zoom.zmsg.view.mm.MessageItem;

public abstract class AbstractEmojiHandler extends CommMessageHandler {

    /**
     * Set by subclasses when they show a panel. dismissDialog clears it, so a dialog is dismissed
     * at most once.
     */
    protected DialogInterface contextMenuDialog;

    public AbstractEmojiHandler(MessageContext navContext) {
        super(navContext);
    }

    private void handleAction(@NonNull ChatItemAction action) {
        // Both actions need a host fragment to start the picker or the settings screen, so nothing
        // happens before one is attached.
        if (hostFragment == null) {
            return;
        }
        switch (action) {
            case CustomEmojiAdd:
                // The picker opens only when the permission check returns true. On false, this
                // method does nothing further.
                if (ZmPermissionUIUtils.checkStoragePermission(hostFragment, 149)) {
                    ImagePickerUtils.pickImage(
                            hostFragment,
                            R.string.zm_select_a_image,
                            150
                    );
                }
                break;
            case CustomEmojiSetting:
                getNavContext().showCustomEmojiSettings(hostFragment);
                break;
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // A configuration change such as rotation dismisses the panel instead of keeping one laid
        // out for the old configuration.
        dismissDialog();
    }

    protected EmojiPanelBuilder buildMenu(MessageItem messageItem) {
        // safeString covers a null session id. The group, channel and thread flags come from the
        // same session info, so the panel matches the current conversation type.
        EmojiPanelBuilder reactionItem = new EmojiPanelBuilder(StringUtils.safeString(chatContext.getSessionInfo().getSessionId()))
                .setGroup(chatContext.getSessionInfo().isGroup())
                .setChannel(chatContext.getSessionInfo().isChannel())
                .setThread(chatContext.getSessionInfo().isThread())
                .setOnActionListener(this::handleAction);
        return reactionItem;
    }

    @Override
    protected void onPause() {
        dismissDialog();
    }

    @Override
    protected void onStop() {
        dismissDialog();
    }

    /**
     * 移除
     */
    public void dismissDialog() {
        if (contextMenuDialog != null) {
            contextMenuDialog.dismiss();
            // Clearing the field makes repeated calls from onPause, onStop and onEmojiSelected
            // harmless.
            contextMenuDialog = null;
        }
    }

    protected void onEmojiSelected(View anchorView, int position, CharSequence text, String data, Object obj) {
        // The payload must be the MessageItem the panel was opened for; anything else is ignored.
        if (!(obj instanceof MessageItem)) {
            return;
        }

        getNavContext().getMessengerNav().getMessengerInst();

        MessageItem messageItem = (MessageItem) obj;
        List<CustomEmojiItem> items = messageItem.getCustomEmojis();
        // Only entries with a non-empty emoji id are counted, so entries without an id do not use
        // up the limit. For example, 20 counted items shows the toast and returns with the panel
        // still open.
        int count = 0;
        if (!CollectionUtils.isEmpty(items)) {
            for (CustomEmojiItem item : items) {
                if (!StringUtils.isEmptyOrNull(item.getEmojiId())) {
                    count++;
                }
            }
        }
        // 自定义表情数量上限为 20
        if (count >= 20) {
            Context context = getContext();
            if (context != null) {
                ToastUtils.showToast(context.getString(R.string.zm_custom_emoji_max_count_warning_506846, Integer.valueOf(20)));
            }
            return;
        }

        // The dialog closes before delegating, so handleEmojiAction runs with the panel already
        // gone.
        dismissDialog();

        handleEmojiAction(anchorView, position, messageItem, data, text);
    }

    @Nullable
    protected abstract Rect getAnchorRect(@NonNull MessageItem messageItem);

    protected abstract void handleEmojiAction(View anchorView, int position, @NonNull MessageItem messageItem, String action, CharSequence label);


}
