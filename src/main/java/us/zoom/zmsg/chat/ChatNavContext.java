/*
 * The chat's view of file transfers: whether a message's file is on its way, as the engine holds
 * it now (not as the row was made).
 */
package us.zoom.zmsg.chat;

import androidx.annotation.NonNull;

import us.zoom.zmsg.message.MessageFileHelper;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.mm.MessageItem;

public class ChatNavContext {

    @NonNull
    private final MessageApp app;

    public ChatNavContext(@NonNull MessageApp app) {
        this.app = app;
    }

    /** True while the engine transfers the message's file with that index. */
    public boolean canHandle(@NonNull MessageItem messageItem, long fileIndex) {
        ZoomMessenger messenger = app.getZoomMessenger();
        ZoomChatSession session = messenger == null ? null : messenger.getSessionById(messageItem.sessionId);
        ZoomMessage message = session == null ? null : session.getMessageById(messageItem.messageId);
        return message != null && MessageFileHelper.getFile(messageItem, (int) fileIndex) != null
                && message.getFileTransferState() == ZoomMessage.FT_DOWNLOADING;
    }
}
