/*
 * Builds the rows of message lists from the engine: one message of a session, when the filter
 * accepts it.
 */
package us.zoom.zmsg.fragment.comm;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.navigation.NavigationContext;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.mm.MessageItem;

public class MMMessageListData {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * The row of the session's message; null when the engine has no such message or the filter
         * refuses it. forReminder marks a row shown in the reminders list.
         */
        @Nullable
        public MessageItem buildMessageItem(@NonNull Context context, @NonNull MessageApp app,
                @NonNull NavigationContext navContext, @NonNull String sessionId, @NonNull String messageId,
                boolean forReminder, @NonNull Function1<? super ZoomMessage, Boolean> filter) {
            ZoomMessenger messenger = app.getZoomMessenger();
            ZoomChatSession session = messenger == null ? null : messenger.getSessionById(sessionId);
            ZoomMessage message = session == null ? null : session.getMessageById(messageId);
            if (message == null || !Boolean.TRUE.equals(filter.invoke(message))) {
                return null;
            }
            MessageItem.Builder builder = new MessageItem.Builder()
                    .setSessionId(sessionId)
                    .setIsGroup(session.isGroup())
                    .setHasAudioData(app.getAudioDataUtils().hasAudioData(message))
                    .setBuddyMetaInfo(ZmBuddyMetaInfo.fromZoomBuddy(messenger.getBuddyWithJID(message.getSenderID()), app))
                    .setFileContentMgr(app.getMMFileContentMgr())
                    .setForReminder(forReminder);
            return MessageItem.create(app, navContext, context, messenger, message, builder);
        }
    }
}
