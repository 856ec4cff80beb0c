/*
 * One message as a chat list shows it: a snapshot of the engine's message taken by create, plus
 * the flags the list and the message handlers change while it is shown (status, error, refresh
 * marks). Handlers change the fields and then ask the list to redraw the row; nothing here reads
 * the engine again.
 */
package us.zoom.zmsg.view.mm;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import us.zoom.zmsg.model.MMZoomFile;
import us.zoom.zmsg.model.SummaryInfo;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.navigation.NavigationContext;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.mm.MMFileContentMgr;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class MessageItem {

    @NonNull
    private final MessageApp messengerInst;

    public String sessionId;
    public String messageId;
    /** The thread (parent message) this message replies to; null for a top-level message. */
    @Nullable
    public String threadId;
    public String senderJid;
    @Nullable
    public String senderName;
    @Nullable
    public CharSequence body;
    public long serverSideTime;
    public int messageType;
    /** The engine's message state when the item was made (ZoomMessage.STATE_*). */
    public int messageState;
    /** The state the row shows; handlers change it (3 while decrypting or fetching again). */
    public int status;
    public int errorCode;
    /** Detail of the error; 0 means the failure can be retried or deleted from a menu. */
    public int errorParam;
    @Nullable
    public String failureReason;
    public boolean isGroupMessage;
    @Nullable
    public String groupTitle;
    public boolean isE2E;
    /** The message failed to reach this device and must be fetched from history again. */
    public boolean isMissing;
    public boolean isSendingBlocked;
    public boolean isDeleteBlocked;
    public boolean isPreviewable;
    public boolean hasPreview;
    @Nullable
    public String previewPath;
    public boolean autoDownloadPending;
    /** The engine's file transfer state of the message's file (ZoomMessage.FT_*). */
    public int fileTransferState;
    public boolean threadEnabled = true;
    public boolean hasExtraActions;
    public boolean hasAudioData;
    public boolean isForReminder;
    public long totalCommentsCount;
    /** The translation the row shows under the text, its title, and the hint that switches texts. */
    @Nullable
    public CharSequence translation;
    @Nullable
    public String translationTitle;
    @Nullable
    public String translationHint;
    public int translationHintColor;
    /** The meeting summary a meeting-chat message carries; null for other messages. */
    @Nullable
    public SummaryInfo meetingSummary;
    /** Marks set by the list: the row must be rebuilt from the engine or redrawn. */
    public boolean needsUpdate;
    public boolean needRefresh;
    public int adapterFlag;
    public int adapterOption;
    @Nullable
    public ZmBuddyMetaInfo buddyMetaInfo;
    @Nullable
    public MMFileContentMgr fileContentMgr;
    @NonNull
    public List<ZoomMessage.FileID> fileIds = new ArrayList<>();
    @NonNull
    public List<MMZoomFile> files = new ArrayList<>();
    @NonNull
    public List<MessageWrapper> subMessages = new ArrayList<>();
    @NonNull
    private final List<CustomEmojiItem> customEmojis = new ArrayList<>();
    private boolean e2eDecoded;

    public MessageItem(@NonNull MessageApp messengerInst) {
        this.messengerInst = messengerInst;
    }

    @NonNull
    public MessageApp getMessengerInst() {
        return messengerInst;
    }

    /** A message from a person (it has a sender) opens the sender's details when its avatar is tapped. */
    public boolean isAvatarClickable() {
        return senderJid != null && !senderJid.isEmpty();
    }

    @NonNull
    public List<CustomEmojiItem> getCustomEmojis() {
        return customEmojis;
    }

    /** An end-to-end encrypted message whose text is not decoded yet. */
    public boolean needsE2eDecode() {
        return isE2E && !e2eDecoded;
    }

    public boolean isE2EDecodable() {
        return needsE2eDecode();
    }

    /** A message with a file that is still being sent from this device. */
    public boolean isPendingUpload() {
        return messageState == ZoomMessage.STATE_SENDING && !fileIds.isEmpty();
    }

    /** A message that reached the server and can be read, so actions may be taken on it. */
    public boolean isActionable() {
        return !isMissing && !needsE2eDecode() && messageState != ZoomMessage.STATE_SENDING
                && messageState != ZoomMessage.STATE_SEND_FAILED;
    }

    /**
     * Makes the row of one engine message. The builder gives what the message does not know
     * itself (its session, whether that is a group, the sender's card).
     */
    @Nullable
    public static MessageItem create(@NonNull MessageApp inst, @NonNull NavigationContext navContext,
            @NonNull Context context, @NonNull ZoomMessenger zoomMessenger, @NonNull ZoomMessage message,
            @NonNull Builder builder) {
        MessageItem item = new MessageItem(inst);
        item.sessionId = builder.sessionId != null ? builder.sessionId : message.getGroupID();
        item.isGroupMessage = builder.isGroup;
        item.hasAudioData = builder.hasAudioData;
        item.buddyMetaInfo = builder.buddyMetaInfo;
        item.fileContentMgr = builder.fileContentMgr;
        item.isForReminder = builder.forReminder;
        item.messageId = message.getMessageID();
        item.threadId = message.getThreadID();
        item.senderJid = message.getSenderID();
        item.senderName = message.getSenderName();
        item.serverSideTime = message.getServerSideTime();
        item.messageType = message.getMessageType();
        item.messageState = message.getMessageState();
        item.status = message.getMessageState();
        item.errorCode = message.getErrorCode();
        item.isE2E = message.isE2EMessage();
        item.e2eDecoded = message.isE2EDecoded();
        item.body = message.getBody();
        item.totalCommentsCount = message.getTotalCommentsCount();
        item.fileTransferState = message.getFileTransferState();
        item.isDeleteBlocked = message.isDeleteBlocked();
        item.isMissing = message.isMissing();
        item.meetingSummary = message.getMeetingSummary() == null ? null : SummaryInfo.fromProto(message.getMeetingSummary());
        item.fileIds.addAll(message.getFileIds());
        item.files.addAll(message.getFiles());
        for (String emojiId : message.getCustomEmojiIds()) {
            item.customEmojis.add(new CustomEmojiItem(emojiId));
        }
        return item;
    }

    /** What MessageItem.create takes besides the message. */
    public static class Builder {
        @Nullable
        private String sessionId;
        private boolean isGroup;
        private boolean hasAudioData;
        @Nullable
        private ZmBuddyMetaInfo buddyMetaInfo;
        @Nullable
        private MMFileContentMgr fileContentMgr;
        private boolean forReminder;

        public Builder setSessionId(@Nullable String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setIsGroup(boolean isGroup) {
            this.isGroup = isGroup;
            return this;
        }

        public Builder setHasAudioData(boolean hasAudioData) {
            this.hasAudioData = hasAudioData;
            return this;
        }

        public Builder setBuddyMetaInfo(@Nullable ZmBuddyMetaInfo buddyMetaInfo) {
            this.buddyMetaInfo = buddyMetaInfo;
            return this;
        }

        public Builder setFileContentMgr(@Nullable MMFileContentMgr fileContentMgr) {
            this.fileContentMgr = fileContentMgr;
            return this;
        }

        public Builder setForReminder(boolean forReminder) {
            this.forReminder = forReminder;
            return this;
        }
    }
}
