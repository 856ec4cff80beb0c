/*
 * The emoji picker over a message: a row of the reaction emojis placed under the message (at the
 * anchor the handler gives, kept within the menu's height). A pick is reported with the emoji, and
 * opening and closing are reported too.
 */
package us.zoom.zmsg.view.mm;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import us.zoom.zmsg.chat.EmojiPanelBuilder;

public class MessageEmojiMenu {

    public interface OnEmojiMenuListener {
        void onMenuStateChanged(boolean opened, int type);

        /** targetView is the message the emoji is for. */
        void onEmojiClick(android.view.View view, int actionType, CharSequence buttonText, String emojiText,
                Object targetView);
    }

    public static class Builder {
        @NonNull
        private final Context context;
        private int style;
        private int y;
        private int height;
        private int x;
        private int maxHeight;
        @Nullable
        private OnEmojiMenuListener listener;
        @Nullable
        private MessageItem messageItem;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        /** The anchor (top y, height) and left x of the message, and the height the picker may use. */
        public Builder setLayout(int y, int height, int x, int maxHeight, @Nullable OnEmojiMenuListener listener) {
            this.y = y;
            this.height = height;
            this.x = x;
            this.maxHeight = maxHeight;
            this.listener = listener;
            return this;
        }

        public Builder setMessageItem(@Nullable MessageItem messageItem) {
            this.messageItem = messageItem;
            return this;
        }

        @NonNull
        public Dialog create() {
            AppCompatDialog dialog = new AppCompatDialog(context);
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout row = new LinearLayout(context);
            int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            for (int i = 0; i < EmojiPanelBuilder.REACTION_EMOJIS.size(); i++) {
                String emoji = EmojiPanelBuilder.REACTION_EMOJIS.get(i);
                TextView button = new TextView(context);
                button.setText(emoji);
                button.setTextSize(24);
                button.setPadding(pad, 0, pad, 0);
                int position = i;
                button.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onEmojiClick(v, position, emoji, emoji, messageItem);
                    }
                });
                row.addView(button);
            }
            dialog.setContentView(row);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.TOP | Gravity.START;
                lp.x = x;
                // Under the message when it fits in the menu's height, else over it.
                lp.y = height + pad * 8 <= maxHeight ? y + height : Math.max(0, y - pad * 8);
                window.setAttributes(lp);
            }
            dialog.setOnShowListener(d -> {
                if (listener != null) {
                    listener.onMenuStateChanged(true, style);
                }
            });
            dialog.setOnDismissListener(d -> {
                if (listener != null) {
                    listener.onMenuStateChanged(false, style);
                }
            });
            return dialog;
        }
    }
}
