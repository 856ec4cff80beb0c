/*
 * The base of the lists of one chat's messages: it holds the rows (mData, in order, with messageMap
 * finding a row by message id), makes them from the engine, redraws and removes them, and shows
 * each as a message row that reports its actions to the listener (the chat screen). The session
 * and chat app are set by init before any row is made.
 */
package us.zoom.zmsg.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.navigation.NavigationContext;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.MessageWrapper;
import us.zoom.zmsg.view.mm.message.AbsMessageView;
import us.zoom.zmsg.view.mm.message.MessageRowView;

public abstract class BaseMessageAdapter extends RecyclerView.Adapter<BaseMessageAdapter.MessageViewHolder> {

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        final MessageRowView rowView;

        MessageViewHolder(@NonNull MessageRowView rowView) {
            super(rowView);
            this.rowView = rowView;
        }
    }

    @NonNull
    protected final Context mContext;
    @NonNull
    protected final List<MessageItem> mData = new ArrayList<>();
    /** The rows by message id. */
    @NonNull
    protected final Map<String, MessageItem> messageMap = new HashMap<>();
    @Nullable
    protected MessageApp messageApp;
    @Nullable
    protected NavigationContext navigationContext;
    @Nullable
    protected String sessionId;
    /** What the list is for (flag) and how it shows rows (option), stamped on every row it makes. */
    protected int adapterFlag;
    protected int adapterOption;
    @Nullable
    private AbsMessageView.Listener messageListener;

    public BaseMessageAdapter(@NonNull Context context) {
        mContext = context;
    }

    public void init(@NonNull MessageApp messageApp, @NonNull NavigationContext navigationContext,
            @NonNull String sessionId) {
        this.messageApp = messageApp;
        this.navigationContext = navigationContext;
        this.sessionId = sessionId;
    }

    /** Told of the actions on every row. */
    public void setMessageListener(@Nullable AbsMessageView.Listener listener) {
        messageListener = listener;
    }

    public int getAdapterFlag() {
        return adapterFlag;
    }

    public int getAdapterOption() {
        return adapterOption;
    }

    /** Replaces the rows. */
    public void setData(@NonNull List<MessageItem> items) {
        mData.clear();
        messageMap.clear();
        for (MessageItem item : items) {
            mData.add(item);
            messageMap.put(item.messageId, item);
        }
        notifyDataSetChanged();
    }

    @NonNull
    public List<MessageItem> getData() {
        return new ArrayList<>(mData);
    }

    @Nullable
    public MessageItem getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Nullable
    public MessageItem getMessageItem(@Nullable String messageId) {
        return messageId == null ? null : messageMap.get(messageId);
    }

    /** The position of the top-level row holding the message (itself or among its sub messages); -1 when none. */
    public int indexOfMessage(@Nullable String messageId) {
        for (int i = 0; i < mData.size(); i++) {
            MessageItem item = mData.get(i);
            if (TextUtils.equals(item.messageId, messageId)) {
                return i;
            }
            for (MessageWrapper wrapper : item.subMessages) {
                MessageItem sub = wrapper.getMessageItem();
                if (sub != null && TextUtils.equals(sub.messageId, messageId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Redraws the message's row. With compareGave, a row that is already this very item is not
     * redrawn; otherwise the item takes the row's place, or its place among the row's sub messages.
     */
    public void refreshItem(@Nullable MessageItem messageItem, boolean compareGave) {
        if (messageItem == null) {
            return;
        }
        int index = indexOfMessage(messageItem.messageId);
        if (index < 0) {
            return;
        }
        if (TextUtils.equals(mData.get(index).messageId, messageItem.messageId)) {
            if (compareGave && mData.get(index) == messageItem && !messageItem.needRefresh) {
                return;
            }
            mData.set(index, messageItem);
            messageMap.put(messageItem.messageId, messageItem);
        } else {
            List<MessageWrapper> subMessages = mData.get(index).subMessages;
            for (int i = 0; i < subMessages.size(); i++) {
                MessageItem sub = subMessages.get(i).getMessageItem();
                if (sub != null && TextUtils.equals(sub.messageId, messageItem.messageId)) {
                    subMessages.set(i, new MessageWrapper(messageItem));
                }
            }
        }
        messageItem.needRefresh = false;
        notifyItemChanged(index);
    }

    /** Makes the message's row again from the engine and puts it in the row's place. */
    public void refreshMessageState(@Nullable String messageId, boolean compareGave) {
        if (sessionId == null || messageId == null) {
            return;
        }
        MessageItem fresh = buildMessageItem(sessionId, messageId);
        if (fresh != null) {
            refreshItem(fresh, compareGave);
        }
    }

    /** Removes every row the test accepts. */
    public void removeMessagesIf(@NonNull Predicate<MessageItem> test) {
        boolean removed = false;
        Iterator<MessageItem> it = mData.iterator();
        while (it.hasNext()) {
            MessageItem item = it.next();
            if (test.test(item)) {
                it.remove();
                messageMap.remove(item.messageId);
                removed = true;
            }
        }
        if (removed) {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mData.clear();
        messageMap.clear();
        notifyDataSetChanged();
    }

    /** The row of an engine message of this list's session. */
    @Nullable
    protected MessageItem createMessageItem(@NonNull ZoomMessage message) {
        MessageApp app = messageApp;
        ZoomMessenger messenger = app == null ? null : app.getZoomMessenger();
        ZoomChatSession session = messenger == null ? null : messenger.getSessionById(message.getGroupID());
        if (session == null || navigationContext == null) {
            return null;
        }
        MessageItem.Builder builder = new MessageItem.Builder()
                .setSessionId(message.getGroupID())
                .setIsGroup(session.isGroup())
                .setHasAudioData(app.getAudioDataUtils().hasAudioData(message))
                .setBuddyMetaInfo(ZmBuddyMetaInfo.fromZoomBuddy(messenger.getBuddyWithJID(message.getSenderID()), app))
                .setFileContentMgr(app.getMMFileContentMgr());
        MessageItem item = MessageItem.create(app, navigationContext, mContext, messenger, message, builder);
        if (item != null) {
            item.adapterFlag = adapterFlag;
            item.adapterOption = adapterOption;
        }
        return item;
    }

    /** See MessageEventListener. */
    @Nullable
    public abstract MessageItem buildMessageItem(@NonNull String sessionId, @NonNull String messageId);

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MessageRowView row = new MessageRowView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MessageViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        holder.rowView.setListener(messageListener);
        holder.rowView.setMessageItem(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
