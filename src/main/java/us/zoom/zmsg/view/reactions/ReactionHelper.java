/*
 * Whether a message's menu offers reactions, an emoji panel, and replies in a thread. Reactions
 * are an account setting and are not offered in end-to-end encrypted chats; the emoji panel is
 * the account's choice of menu (it then takes the place of most entries).
 */
package us.zoom.zmsg.view.reactions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.mm.MessageItem;

public class ReactionHelper {

    /** Account setting options (ZoomMessenger.isSettingsEnabled). */
    public static final int SETTING_REACTIONS = 40;
    public static final int SETTING_EMOJI_MENU = 41;

    public static boolean isReactionEnabled(@Nullable ZoomMessenger messenger, @Nullable String sessionId) {
        return messenger != null && messenger.getSessionById(sessionId) != null
                && messenger.isSettingsEnabled(SETTING_REACTIONS) && !messenger.isE2EChat(sessionId);
    }

    public static boolean isEmojiEnabled(@NonNull MessageItem messageItem) {
        ZoomMessenger messenger = messageItem.getMessengerInst().getZoomMessenger();
        return isReactionEnabled(messenger, messageItem.sessionId) && messenger.isSettingsEnabled(SETTING_EMOJI_MENU);
    }

    /** Replies are off for the message, or it is itself a reply. */
    public static boolean isThreadDisabled(@NonNull MessageItem messageItem) {
        return !messageItem.threadEnabled || messageItem.threadId != null;
    }
}
