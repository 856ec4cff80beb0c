/*
 * Stand-in for the chat engine's session record: one conversation (a group or a one-to-one chat
 * with a buddy) and its messages in the order they arrived. Deleting, re-sending and the file
 * requests change the messages it holds.
 */
package us.zoom.zmsg.ptapp.jnibean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class ZoomChatSession {

    @NonNull
    private final ZoomMessenger messenger;
    @NonNull
    private final String sessionId;
    private final Map<String, ZoomMessage> messages = new LinkedHashMap<>();
    /** Messages the user marked unread. */
    private final Set<String> markedUnread = new HashSet<>();
    /** Messages whose preview image was asked for. */
    private final Set<String> previewRequested = new HashSet<>();

    public ZoomChatSession(@NonNull ZoomMessenger messenger, @NonNull String sessionId) {
        this.messenger = messenger;
        this.sessionId = sessionId;
    }

    @NonNull
    public String getSessionId() {
        return sessionId;
    }

    public boolean isGroup() {
        return messenger.getGroupById(sessionId) != null;
    }

    @Nullable
    public ZoomGroup getSessionGroup() {
        return messenger.getGroupById(sessionId);
    }

    /** The other person of a one-to-one session; null for a group. */
    @Nullable
    public ZoomBuddy getSessionBuddy() {
        return isGroup() ? null : messenger.getBuddyWithJID(sessionId);
    }

    public void addMessage(@NonNull ZoomMessage message) {
        messages.put(message.getMessageID(), message);
    }

    @Nullable
    public ZoomMessage getMessageById(@Nullable String messageId) {
        return messageId == null ? null : messages.get(messageId);
    }

    @NonNull
    public List<ZoomMessage> getAllMessages() {
        return new ArrayList<>(messages.values());
    }

    public boolean deleteLocalMessage(@Nullable String messageId) {
        return messages.remove(messageId) != null;
    }

    public boolean isMessageMarkUnread(@Nullable String messageId) {
        return markedUnread.contains(messageId);
    }

    public void markMessageAsUnread(@NonNull String messageId) {
        markedUnread.add(messageId);
    }

    /** Starts downloading the message's file again when it is not already on its way or here. */
    public boolean checkAutoDownloadForMessage(@Nullable String messageId) {
        ZoomMessage message = getMessageById(messageId);
        if (message == null || message.getFiles().isEmpty() || !messenger.isConnectionGood()) {
            return false;
        }
        if (message.getFileTransferState() != ZoomMessage.FT_DONE) {
            message.setFileTransferState(ZoomMessage.FT_DOWNLOADING);
        }
        return true;
    }

    public boolean downloadPreviewAttachmentForMessage(@Nullable String messageId) {
        if (getMessageById(messageId) == null || !messenger.isConnectionGood()) {
            return false;
        }
        previewRequested.add(messageId);
        return true;
    }

    /** Sends a failed message again: it goes out at once over a good connection. */
    public boolean resendPendingMessage(@Nullable String messageId) {
        ZoomMessage message = getMessageById(messageId);
        if (message == null || !messenger.isConnectionGood()) {
            return false;
        }
        message.setErrorCode(0);
        message.setMessageState(ZoomMessage.STATE_SENT);
        return true;
    }
}
