/*
 * The context menu of a message: the message itself at the top, a row of reaction emojis with
 * the custom emoji entries when an emoji panel is set, a reply quick action when threads are on,
 * and the menu entries. On phones (menu type 0) it is a plain dialog; on tablets it is placed at
 * the message's anchor, in the narrow tablet style. Picking an entry closes it.
 */
package us.zoom.zmsg.view.mm.message;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.message.comm.CommMessageHandler;
import us.zoom.zmsg.chat.EmojiPanelBuilder;
import us.zoom.zmsg.view.mm.ChatItemAction;
import us.zoom.zmsg.view.mm.MessageItem;

/**
 * All of its setup lives in the Builder that build() attaches. A dialog the framework recreates
 * has no builder and closes itself in onCreate.
 */
public class MessageContextMenuDialog extends DialogFragment implements DialogInterface {

    /** The quick action of replying to the message in its thread. */
    public static final int QUICK_ACTION_REPLY = 1;

    /**
     * Menu entries and the reply quick action close the menu after the listener call. A tap on an
     * emoji or on the message header calls the listener and leaves the menu open.
     */
    public interface OnMenuListener {
        void onMenuItemClick(View view, int position);

        void onQuickAction(int action);

        /**
         * In this dialog, emojiName and imagePath both receive the same emoji text, and targetView
         * receives the MessageItem the menu is about.
         */
        void onEmojiClick(View view, int position, CharSequence emojiName, String imagePath, Object targetView);

        void onMessageClick(View view, MessageItem messageItem);
    }

    /**
     * build() only hands this builder to the dialog, which reads its fields when it makes its
     * window and views. Setters called after build() but before the dialog is shown still take
     * effect.
     */
    public static class Builder {
        @NonNull
        private final Context context;
        /**
         * Compared with CommMessageHandler.MENU_STYLE_TABLET; any other value gives a full-width
         * window.
         */
        private int style;
        @Nullable
        private MessageMenuAdapter<? extends MessageActionItem> adapter;
        @Nullable
        private OnMenuListener listener;
        /**
         * Used only when menuType is not 0. The window's top-left is then (x, y + height), just
         * below the message; for an anchor of (40, 300, 120) the menu opens at (40, 420).
         */
        private int x;
        private int y;
        private int height;
        @Nullable
        private MessageItem messageItem;
        private boolean threadEnabled;
        /** 0 phone, 1 tablet, 2 tablet with reactions. */
        private int menuType;
        @Nullable
        private EmojiPanelBuilder emojiPanel;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        /**
         * With a null listener, picking an entry or the reply action only closes the menu.
         */
        public Builder setAdapter(@NonNull MessageMenuAdapter<? extends MessageActionItem> adapter,
                @Nullable OnMenuListener listener) {
            this.adapter = adapter;
            this.listener = listener;
            return this;
        }

        /** The message's left x and top y relative to the chat, and its height. */
        public Builder setAnchor(int x, int y, int height) {
            this.x = x;
            this.y = y;
            this.height = height;
            return this;
        }

        public Builder setMessageItem(@Nullable MessageItem messageItem) {
            this.messageItem = messageItem;
            return this;
        }

        @Nullable
        public MessageItem getMessageItem() {
            return messageItem;
        }

        public Builder setThreadEnabled(boolean threadEnabled) {
            this.threadEnabled = threadEnabled;
            return this;
        }

        public Builder setMenuType(int menuType) {
            this.menuType = menuType;
            return this;
        }

        public Builder setEmojiPanel(@Nullable EmojiPanelBuilder emojiPanel) {
            this.emojiPanel = emojiPanel;
            return this;
        }

        @NonNull
        public MessageContextMenuDialog build() {
            MessageContextMenuDialog dialog = new MessageContextMenuDialog();
            // The builder is kept in a plain field, not in the arguments Bundle, so it does not
            // survive recreation.
            dialog.builder = this;
            return dialog;
        }
    }

    /** Not kept across recreation: a recreated menu closes itself. */
    @Nullable
    private Builder builder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null builder means the framework made this dialog again from saved state. Dismissing
        // with state loss allowed avoids failing while that state is being restored.
        if (builder == null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A title can only be turned off before the dialog gets content, and onCreateView has not
        // run yet.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (builder != null && window != null) {
            // The width is 360 dp for the tablet style; at density 2.0 that is 720 px.
            WindowManager.LayoutParams lp = window.getAttributes();
            // The tablet style keeps the menu narrow; the phone style spans the screen.
            lp.width = builder.style == CommMessageHandler.MENU_STYLE_TABLET
                    ? Math.round(360 * getResources().getDisplayMetrics().density) : WindowManager.LayoutParams.MATCH_PARENT;
            // Menu type 0 (phone) keeps the window's default gravity and position and ignores the
            // anchor.
            if (builder.menuType != 0) {
                lp.gravity = Gravity.TOP | Gravity.START;
                lp.x = builder.x;
                lp.y = builder.y + builder.height;
            }
            window.setAttributes(lp);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        // Returns an empty panel so the framework still gets a view while the dismiss from
        // onCreate takes effect.
        if (builder == null) {
            return panel;
        }
        OnMenuListener listener = builder.listener;
        MessageItem messageItem = builder.messageItem;
        // 12 dp of padding; at density 3.0 this is 36 px.
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        // The header repeats the message's text. Tapping it reports the message but does not close
        // the menu.
        if (messageItem != null) {
            TextView message = new TextView(context);
            message.setText(messageItem.body);
            message.setPadding(pad, pad, pad, pad);
            message.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMessageClick(v, messageItem);
                }
            });
            panel.addView(message);
        }
        EmojiPanelBuilder emojiPanel = builder.emojiPanel;
        if (emojiPanel != null) {
            LinearLayout emojis = new LinearLayout(context);
            emojis.setPadding(pad, 0, pad, 0);
            // One button per entry of REACTION_EMOJIS, in list order. The position reported is the
            // index into that list.
            for (int i = 0; i < EmojiPanelBuilder.REACTION_EMOJIS.size(); i++) {
                String emoji = EmojiPanelBuilder.REACTION_EMOJIS.get(i);
                TextView button = new TextView(context);
                button.setText(emoji);
                button.setTextSize(22);
                button.setPadding(0, 0, pad, 0);
                // A copy of the loop index, because the click lambda can capture only an
                // effectively final local.
                int position = i;
                button.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onEmojiClick(v, position, emoji, emoji, messageItem);
                    }
                });
                emojis.addView(button);
            }
            panel.addView(emojis);
            // The custom emoji add and settings buttons go to the emoji panel's performAction, not
            // to the listener, and neither one closes the menu.
            panel.addView(panelButton(context, R.string.zm_mm_lbl_add_custom_emoji,
                    v -> emojiPanel.performAction(ChatItemAction.CustomEmojiAdd)));
            panel.addView(panelButton(context, R.string.zm_mm_custom_emoji_settings_title,
                    v -> emojiPanel.performAction(ChatItemAction.CustomEmojiSetting)));
        }
        // The reply quick action appears only when the builder has threads enabled.
        if (builder.threadEnabled) {
            panel.addView(panelButton(context, R.string.zm_mm_lbl_reply_in_thread, v -> {
                if (listener != null) {
                    listener.onQuickAction(QUICK_ACTION_REPLY);
                }
                dismiss();
            }));
        }
        RecyclerView list = new RecyclerView(context);
        // Gives the list a fixed id so other code can find it with findViewById.
        list.setId(R.id.menu_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        if (builder.adapter != null) {
            // This replaces the adapter's click listener each time the view is made. A pick
            // reports its position in the adapter's data, then closes the menu.
            builder.adapter.setOnItemClickListener((view, position) -> {
                if (listener != null) {
                    listener.onMenuItemClick(view, position);
                }
                dismiss();
            });
            list.setAdapter(builder.adapter);
        }
        panel.addView(list);
        return panel;
    }

    @NonNull
    private Button panelButton(@NonNull Context context, int text, @NonNull View.OnClickListener onClick) {
        // Uses the platform borderless button style, so the entry looks like a flat row.
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        button.setOnClickListener(onClick);
        return button;
    }

    /**
     * False before the dialog is attached or while its window is not shown, so a caller can check
     * this before calling updateMenuItems.
     */
    public boolean isMenuShowing() {
        Dialog dialog = getDialog();
        return isAdded() && dialog != null && dialog.isShowing();
    }

    @Nullable
    public MessageItem getMessageItem() {
        // Null for a recreated dialog that has no builder.
        return builder == null ? null : builder.messageItem;
    }

    /** Shows these entries instead. */
    @SuppressWarnings("unchecked")
    public void updateMenuItems(@NonNull List<MessageActionItem> items) {
        // Does nothing when the dialog has no builder or the builder has no adapter.
        if (builder != null && builder.adapter != null) {
            ((MessageMenuAdapter<MessageActionItem>) builder.adapter).setData(items);
        }
    }

    @Override
    public void cancel() {
        // Goes through dismissAllowingStateLoss, so cancel also works after the host has saved its
        // state.
        dismissAllowingStateLoss();
    }
}
