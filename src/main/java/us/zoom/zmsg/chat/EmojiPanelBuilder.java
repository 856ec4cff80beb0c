/*
 * What the emoji panel over a message of one chat offers: the reaction emojis, the user's custom
 * emojis, and the two custom emoji entries (add one, open their settings), whose picks go to the
 * action listener.
 */
package us.zoom.zmsg.chat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import us.zoom.zmsg.view.mm.ChatItemAction;

public class EmojiPanelBuilder {

    /** Told when the user picks one of the custom emoji entries. */
    public interface OnActionListener {
        void onAction(@NonNull ChatItemAction action);
    }

    /** The reaction emojis every panel offers, in this order. */
    public static final List<String> REACTION_EMOJIS = Collections.unmodifiableList(
            Arrays.asList("\uD83D\uDC4D", "\u2764\uFE0F", "\uD83D\uDE02", "\uD83D\uDE2E", "\uD83D\uDE22", "\uD83C\uDF89"));

    @NonNull
    private final String sessionId;
    private boolean group;
    private boolean channel;
    private boolean thread;
    @Nullable
    private OnActionListener onActionListener;

    public EmojiPanelBuilder(@NonNull String sessionId) {
        this.sessionId = sessionId;
    }

    public EmojiPanelBuilder setGroup(boolean group) {
        this.group = group;
        return this;
    }

    public EmojiPanelBuilder setChannel(boolean channel) {
        this.channel = channel;
        return this;
    }

    public EmojiPanelBuilder setThread(boolean thread) {
        this.thread = thread;
        return this;
    }

    public EmojiPanelBuilder setOnActionListener(@Nullable OnActionListener listener) {
        this.onActionListener = listener;
        return this;
    }

    /** The user picked a custom emoji entry. */
    public void performAction(@NonNull ChatItemAction action) {
        if (onActionListener != null) {
            onActionListener.onAction(action);
        }
    }
}
