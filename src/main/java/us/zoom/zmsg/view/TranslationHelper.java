/*
 * Shows a message's translation on its row: the translated text under a title naming the chat,
 * with the hint that switches between the translation and the original.
 */
package us.zoom.zmsg.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.mm.MessageItem;

public class TranslationHelper {

    public static final Companion Companion = new Companion();

    /** The name of the chat the message is in; empty when the engine does not know it. */
    @NonNull
    public static String getSessionName(@Nullable String sessionId, @Nullable String messageId) {
        ZoomMessenger messenger = ZimMsgModule.getInstance().getZoomMessenger();
        return messenger == null || sessionId == null ? "" : messenger.getGroupTitle(null, sessionId);
    }

    public static final class Companion {

        private Companion() {
        }

        /** The chat's name, or the session id when the chat has none. */
        @NonNull
        public String buildTitle(@NonNull String sessionId, @NonNull String messageId, @Nullable String sessionName) {
            return sessionName == null || sessionName.isEmpty() ? sessionId : sessionName;
        }

        /**
         * Puts the translation on the message's row, with the hint that switches to the other
         * text: the original's hint while the translation shows, else the translation's.
         */
        public void showTranslation(@NonNull MessageItem messageItem, @NonNull String title,
                @Nullable CharSequence translation, @NonNull String showTranslationHint,
                @NonNull String showOriginalHint, int hintColor, boolean showTranslation) {
            if (translation == null) {
                return;
            }
            messageItem.translationTitle = title;
            messageItem.translation = showTranslation ? translation : null;
            messageItem.translationHint = showTranslation ? showOriginalHint : showTranslationHint;
            messageItem.translationHintColor = hintColor;
        }
    }
}
