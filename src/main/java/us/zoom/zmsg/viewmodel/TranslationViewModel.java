/*
 * The chat screen's translations: whether the account translates messages, and a message's
 * translation as the engine received it.
 */
package us.zoom.zmsg.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class TranslationViewModel extends ViewModel {

    /** Account setting option (ZoomMessenger.isSettingsEnabled) of message translation. */
    public static final int SETTING_TRANSLATION = 42;

    @NonNull
    private final MessageApp app;

    public TranslationViewModel(@NonNull MessageApp app) {
        this.app = app;
    }

    public boolean isTranslationEnabled() {
        ZoomMessenger messenger = app.getZoomMessenger();
        return messenger != null && messenger.isSettingsEnabled(SETTING_TRANSLATION);
    }

    /** The message's translation; null when there is none. */
    @Nullable
    public CharSequence getTranslatedText(@Nullable String sessionId, @Nullable String messageId) {
        ZoomMessenger messenger = app.getZoomMessenger();
        ZoomChatSession session = messenger == null ? null : messenger.getSessionById(sessionId);
        ZoomMessage message = session == null ? null : session.getMessageById(messageId);
        return message == null ? null : message.getTranslation();
    }
}
