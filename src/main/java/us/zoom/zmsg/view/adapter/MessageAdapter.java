/*
 * Keeps a message list limited to the ids in a pending set, and only for the adapter's own
 * session. Building, converting, updating and state refreshes all drop any message whose id is not
 * pending. Messenger lookups follow messageApp, then ZoomMessenger, then the session, then the
 * message, and stop silently when any link is null. Removing or clearing messages also removes ids
 * from the pending set, so setPendingMessageIds must be called before any item can appear.
 */
package us.zoom.zmsg.view.adapter;

import android.content.Context;
import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Set;

import us.zoom.libtools.utils.CollectionUtils;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.libtools.utils.ZmFileUtils;
import us.zoom.zmsg.fragment.comm.MMMessageListData;
import us.zoom.zmsg.fragment.comm.business.MessageEventListener;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.MessageWrapper;

public class MessageAdapter extends BaseMessageAdapter implements MessageEventListener {

    /**
     * Ids allowed into this adapter. When this is null or empty, every id is rejected by
     * buildMessageItem, toMessageItem, updateMessageItem and updateMessageState.
     */
    @Nullable
    private Set<String> pendingMessageIds;

    public MessageAdapter(Context context) {
        super(context);
    }

    /**
     * True only when id is non-empty and the set is non-empty and contains it; with pending {"a"},
     * "a" gives true while "b", "" and null give false.
     */
    private boolean isMessageIdPending(@Nullable String id) {
        return !StringUtils.isEmpty(id)
                && !CollectionUtils.isEmpty(pendingMessageIds)
                && pendingMessageIds.contains(id);
    }

    /**
     * Stores the caller's set itself, so later removals and clears made by this adapter change
     * that same set.
     */
    public void setPendingMessageIds(@Nullable Set<String> messageIds) {
        this.pendingMessageIds = messageIds;
    }

    /**
     * The passed item only supplies the id; the adapter's own item for that id is looked up,
     * marked needRefresh, and refreshed without comparison.
     */
    public void refreshThreadMessage(MessageItem messageItem) {
        if (messageItem == null) {
            return;
        }
        if (messageItem.messageId != null && this.sessionId != null) {
            MessageItem messageItem1 = getMessageItem(messageItem.messageId);
            if (messageItem1 != null) {
                messageItem1.needRefresh = true;
            }
            refreshItem(messageItem1, false);
        }
    }

    /**
     * The fresh total comment count is copied onto the given item. The refresh through
     * updateMessageItem still happens only when the item's session matches and its id is pending.
     */
    public void updateCommentCount(@Nullable MessageItem messageItem) {
        if (messageItem == null) {
            return;
        }
        MessageApp messageApp = this.messageApp;
        ZoomMessenger zoomMessenger = messageApp != null ? messageApp.getZoomMessenger() : null;
        if (zoomMessenger == null) {
            return;
        }
        ZoomChatSession zoomChatSession = zoomMessenger.getSessionById(this.sessionId);
        if (zoomChatSession == null) {
            return;
        }
        ZoomMessage message = zoomChatSession.getMessageById(messageItem.messageId);
        if (message != null) {
            messageItem.totalCommentsCount = message.getTotalCommentsCount();
            updateMessageItem(messageItem, true);
        }
    }

    /**
     * Passes compareGave false to updateMessageState, which skips ids that are not pending.
     */
    public void reloadMessage(@Nullable String messageId) {
        if (messageId != null && this.sessionId != null) {
            updateMessageState(this.sessionId, messageId, false);
        }
    }

    /**
     * Only top-level items in mData get new counts; sub messages are untouched. A single
     * notifyDataSetChanged redraws everything once instead of refreshing item by item.
     */
    public void updateAllCommentCounts() {
        MessageApp messageApp = this.messageApp;
        ZoomMessenger zoomMessenger = messageApp != null ? messageApp.getZoomMessenger() : null;
        if (zoomMessenger == null) {
            return;
        }
        ZoomChatSession sessionById = zoomMessenger.getSessionById(this.sessionId);
        if (sessionById == null) {
            return;
        }
        for (MessageItem messageItem : mData) {
            ZoomMessage message = sessionById.getMessageById(messageItem.messageId);
            if (message != null) {
                messageItem.totalCommentsCount = message.getTotalCommentsCount();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true whenever both ids are non-null, even if no item matched.
     */
    public boolean removeMessage(@Nullable String messageId) {
        if (messageId != null && sessionId != null) {
            removeMessageFromSession(sessionId, messageId);
            return true;
        }
        return false;
    }

    /**
     * groupId is not read; the session comes from this.sessionId. An item flagged needsUpdate is
     * converted again through toMessageItem, whose result is not kept here. For type 7 an
     * auto-download check runs, and a preview download starts when the item has a preview but the
     * preview file is missing on disk.
     */
    public void prepareMessageAttachments(@NotNull String groupId, @NotNull String messageId, int messageType) {
        MessageApp messageApp = this.messageApp;
        ZoomMessenger zoomMessenger = messageApp != null ? messageApp.getZoomMessenger() : null;
        if (zoomMessenger == null) {
            return;
        }
        ZoomChatSession sessionById = zoomMessenger.getSessionById(this.sessionId);
        if (sessionById == null) {
            return;
        }
        ZoomMessage message = sessionById.getMessageById(messageId);
        if (message == null) {
            return;
        }
        MessageItem item = findMessageById(messageId);
        if (item != null && item.needsUpdate) {
            toMessageItem(message);
        }
        if (messageType == 7) {
            sessionById.checkAutoDownloadForMessage(messageId);
            if (item != null && item.hasPreview && !ZmFileUtils.fileExists(item.previewPath)) {
                sessionById.downloadPreviewAttachmentForMessage(messageId);
            }
        }
    }

    /**
     * Other sessions are ignored. Each matching item is removed and its id is dropped from the
     * pending set, so a later buildMessageItem for that id returns null.
     */
    @Override
    public void removeMessageFromSession(@Nullable String sessionId, @Nullable String messageId) {
        if (!StringUtils.isSameString(sessionId, this.sessionId)) {
            return;
        }

        removeMessagesIf(item -> {
            if (item != null) {
                if (StringUtils.isSameString(messageId, item.messageId)) {
                    if (this.pendingMessageIds != null) {
                        this.pendingMessageIds.remove(item.messageId);
                    }
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Asks the messenger to try decoding every item that reports needsE2eDecode; the outcome is
     * not awaited here.
     */
    public void decodeE2eMessages() {
        MessageApp messageApp = this.messageApp;
        ZoomMessenger zoomMessenger = messageApp != null ? messageApp.getZoomMessenger() : null;
        if (zoomMessenger == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            MessageItem item = getItem(i);
            if (item != null && item.needsE2eDecode()) {
                zoomMessenger.e2eTryDecodeMessage(sessionId, item.messageId);
            }
        }
    }

    @Nullable
    @Override
    public MessageItem findMessageInSession(@Nullable String sessionId, @Nullable String messageId) {
        // Only searches when the session matches; otherwise null.
        if (!sessionId.equals(this.sessionId)) {
            return null;
        }
        return findMessageById(messageId);
    }

    /**
     * A null or empty list does nothing; every id goes through reloadMessage and its pending
     * check.
     */
    public void reloadMessages(List<String> ids) {
        if (ids != null && !ids.isEmpty()) {
            for (String str : ids) {
                reloadMessage(str);
            }
        }
    }
    
    @Nullable
    public MessageItem findMessageById(@Nullable String messageId) {
        // indexOfMessage gives the top-level position holding the id. That position may be the
        // message itself or a parent whose sub messages hold it, so both are checked. A negative
        // index means not found.
        int index = indexOfMessage(messageId);
        if (index >= 0) {
            MessageItem messageItem = mData.get(index);
            if (TextUtils.equals(messageItem.messageId, messageId)) {
                return messageItem;
            }
            // search in sub messages.
            for (MessageWrapper wrapper : messageItem.subMessages) {
                MessageItem foundItem = wrapper.getMessageItem();
                if (foundItem != null && TextUtils.equals(messageId, foundItem.messageId)) {
                    return foundItem;
                }
            }
        }
        return null;
    }

    public void handleRemovedMessage(int ret, @Nullable String id) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        // The id is removed from messageMap first. Only when the removed entry had a non-empty id
        // and ret is 0 is getMessageItem called again, with its result ignored; with ret 1 the
        // method returns right after the map removal.
        MessageItem removed = messageMap.remove(id);
        String messageID = removed == null ? "" : removed.messageId;
        if (StringUtils.isEmpty(messageID) || ret != 0) {
            return;
        }
        getMessageItem(messageID);
    }

    @Nullable
    public MessageItem findMessageByServerId(long serverSideTime) {
        // Linear scan by serverSideTime. Each top-level item is checked before its sub messages,
        // so the first match in list order wins.
        for (MessageItem item : mData) {
            if (serverSideTime == item.serverSideTime) {
                return item;
            }
            if (CollectionUtils.isEmpty(item.subMessages)) {
                continue;
            }
            // search in sub messages.
            for (MessageWrapper wrapper : item.subMessages) {
                MessageItem foundItem = wrapper.getMessageItem();
                if (foundItem != null && serverSideTime == foundItem.serverSideTime) {
                    return foundItem;
                }
            }
        }
        return null;
    }


    @Nullable
    @Override
    public MessageItem buildMessageItem(@NotNull String sessionId, @NotNull String messageId) {
        // Rejects other sessions and a missing app or navigation context before any building work.
        if (messageApp == null || navigationContext == null || !sessionId.equals(this.sessionId)) {
            return null;
        }
        // The filter accepts every message, so selection happens only through the pending check
        // below.
        MessageItem item = MMMessageListData.Companion.buildMessageItem(
                mContext,
                messageApp,
                navigationContext,
                sessionId,
                messageId,
                false,
                message -> true
        );
        if (item == null) {
            return null;
        }
        // Adapter flag and option are stamped before the pending check, so a returned item always
        // carries them.
        item.adapterFlag = getAdapterFlag();
        item.adapterOption = getAdapterOption();
        // the item is kept when either its own id or its thread id is pending
        if (isMessageIdPending(item.messageId) || isMessageIdPending(item.threadId)) {
            return item;
        }
        return null;
    }

    @Override
    public void updateMessageState(@Nullable String sessionId, @Nullable String threadId, boolean compareGave) {
        // The thread id must itself be pending before refreshMessageState runs.
        if (sessionId.equals(this.sessionId) && isMessageIdPending(threadId)) {
            refreshMessageState(threadId, compareGave);
        }
    }

    @Override
    public void updateMessageItem(@NotNull MessageItem messageItemP, boolean compareGave) {
        // Refreshes only items of this session whose own id is pending.
        if (!messageItemP.sessionId.equals(this.sessionId) || !isMessageIdPending(messageItemP.messageId)) {
            return;
        }
        refreshItem(messageItemP, compareGave);
    }

    @Nullable
    @Override
    public MessageItem toMessageItem(@NotNull ZoomMessage message) {
        // Creates an item only when the message's group is this session and its id is pending;
        // otherwise returns null.
        if (StringUtils.isSameString(message.getGroupID(), this.sessionId)
                && isMessageIdPending(message.getMessageID())) {
            return createMessageItem(message);
        }
        return null;
    }

    /**
     * Session list changes need no handling here.
     */
    @Override
    public void onSessionListChanged(@Nullable List<String> changedIDs) {

    }

    @Override
    public void clearSessionMessages(@Nullable String sessionId) {
        // Pending ids are emptied along with the items, so nothing can come back through building
        // until a new set is supplied.
        if (StringUtils.isSameString(sessionId, this.sessionId)) {
            if (pendingMessageIds != null) {
                pendingMessageIds.clear();
            }
            clear();
        }
    }

    @Override
    public void clearIfSessionRemoved(@Nullable List<String> invalidSessionIds) {
        // Same reset as clearSessionMessages, triggered when this session is among the invalid
        // ones.
        if (invalidSessionIds.contains(this.sessionId)) {
            if (pendingMessageIds != null) {
                pendingMessageIds.clear();
            }
            clear();
        }
    }


}
