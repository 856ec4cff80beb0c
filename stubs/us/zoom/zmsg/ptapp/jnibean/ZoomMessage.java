/*
 * Stand-in for the chat engine's message record (a handle into the native store in the product):
 * one message of a session as the engine holds it, with its state, its files and the transfer of
 * those files. The engine changes the state as the message is sent, decoded or its transfer
 * cancelled.
 */
package us.zoom.zmsg.ptapp.jnibean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.ZMsgProtos;

import java.util.ArrayList;
import java.util.List;

import us.zoom.zmsg.model.MMZoomFile;

public class ZoomMessage {

    /** Message types. */
    public static final int TYPE_TEXT = 0;
    /** Message states. */
    public static final int STATE_SENDING = 1;
    public static final int STATE_SENT = 2;
    public static final int STATE_SEND_FAILED = 4;
    /** File transfer states of a message's file. */
    public static final int FT_NONE = 0;
    public static final int FT_DOWNLOADING = 1;
    public static final int FT_DONE = 2;
    public static final int FT_CANCELLED = 3;

    /** One file of a message, by its index in the message. */
    public static class FileID {
        public final long fileIndex;

        public FileID(long fileIndex) {
            this.fileIndex = fileIndex;
        }
    }

    @NonNull
    private final String messageId;
    @NonNull
    private final String groupId;
    @NonNull
    private final String senderId;
    @Nullable
    private final String senderName;
    @Nullable
    private CharSequence body;
    private final long serverSideTime;
    private final int messageType;
    private int messageState = STATE_SENT;
    private int errorCode;
    @Nullable
    private String threadId;
    private long totalCommentsCount;
    private int fileTransferState = FT_NONE;
    private boolean deleteBlocked;
    /** The engine's translation of the text; null when there is none. */
    @Nullable
    private CharSequence translation;
    /** For a message reporting a meeting held in the chat: the meeting's summary. */
    @Nullable
    private ZMsgProtos.MCCSummaryInfo meetingSummary;
    /** The message is known by its id only: its content did not reach this device. */
    private boolean missing;
    /** The text of an end-to-end encrypted message, readable once the session's key is known. */
    @Nullable
    private CharSequence encryptedBody;
    @NonNull
    private final List<MMZoomFile> files = new ArrayList<>();
    @NonNull
    private final List<String> customEmojiIds = new ArrayList<>();
    /** The other emoji reactions, by their text. */
    @NonNull
    private final List<String> reactions = new ArrayList<>();

    public ZoomMessage(@NonNull String messageId, @NonNull String groupId, @NonNull String senderId,
            @Nullable String senderName, @Nullable CharSequence body, long serverSideTime, int messageType) {
        this.messageId = messageId;
        this.groupId = groupId;
        this.senderId = senderId;
        this.senderName = senderName;
        this.body = body;
        this.serverSideTime = serverSideTime;
        this.messageType = messageType;
    }

    @NonNull
    public String getMessageID() {
        return messageId;
    }

    /** The session (group id or buddy jid) the message belongs to. */
    @NonNull
    public String getGroupID() {
        return groupId;
    }

    @NonNull
    public String getSenderID() {
        return senderId;
    }

    @Nullable
    public String getSenderName() {
        return senderName;
    }

    @Nullable
    public CharSequence getBody() {
        return body;
    }

    public long getServerSideTime() {
        return serverSideTime;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getMessageState() {
        return messageState;
    }

    public void setMessageState(int messageState) {
        this.messageState = messageState;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Nullable
    public String getThreadID() {
        return threadId;
    }

    public void setThreadID(@Nullable String threadId) {
        this.threadId = threadId;
    }

    public long getTotalCommentsCount() {
        return totalCommentsCount;
    }

    public void setTotalCommentsCount(long totalCommentsCount) {
        this.totalCommentsCount = totalCommentsCount;
    }

    public int getFileTransferState() {
        return fileTransferState;
    }

    public void setFileTransferState(int fileTransferState) {
        this.fileTransferState = fileTransferState;
    }

    public boolean isDeleteBlocked() {
        return deleteBlocked;
    }

    @Nullable
    public CharSequence getTranslation() {
        return translation;
    }

    @Nullable
    public ZMsgProtos.MCCSummaryInfo getMeetingSummary() {
        return meetingSummary;
    }

    public void setMeetingSummary(@Nullable ZMsgProtos.MCCSummaryInfo meetingSummary) {
        this.meetingSummary = meetingSummary;
    }

    public boolean isMissing() {
        return missing;
    }

    public void setMissing(boolean missing) {
        this.missing = missing;
    }

    public boolean isE2EMessage() {
        return encryptedBody != null;
    }

    public boolean isE2EDecoded() {
        return encryptedBody != null && body != null;
    }

    /** The engine decoded the message with its session key. */
    public void decode() {
        body = encryptedBody;
    }

    /** Shares the file in the message's session: that is when it was last shared there. */
    public void addFile(@NonNull MMZoomFile file) {
        files.add(file);
        file.setShareTime(groupId, serverSideTime);
    }

    @NonNull
    public List<MMZoomFile> getFiles() {
        return files;
    }

    @NonNull
    public List<FileID> getFileIds() {
        List<FileID> ids = new ArrayList<>();
        for (MMZoomFile file : files) {
            ids.add(new FileID(file.getFileIndex()));
        }
        return ids;
    }

    public void addCustomEmoji(@NonNull String emojiId) {
        customEmojiIds.add(emojiId);
    }

    @NonNull
    public List<String> getCustomEmojiIds() {
        return customEmojiIds;
    }

    public void addReaction(@NonNull String emoji) {
        reactions.add(emoji);
    }

    @NonNull
    public List<String> getReactions() {
        return reactions;
    }
}
