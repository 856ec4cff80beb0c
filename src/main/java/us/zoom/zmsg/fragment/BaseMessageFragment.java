/*
 * The chat page shared by the chat modules: the messages of one session (or of one thread of it),
 * oldest first, with the input box under them. Every action on a message row goes through the
 * page's action table (CommState's MessageActionRegistry) to the one handler registered for it;
 * the handlers are attached while the page's view exists and follow its lifecycle. The page also
 * carries out the message operations its menus ask for (copy, mark unread, send again, delete).
 * Arguments: the session id and whether it is a group (ChatHelper), and optionally a thread id.
 */
package us.zoom.zmsg.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.uicommon.widget.ToastUtils;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.comm.CommState;
import us.zoom.zmsg.ChatUIContext;
import us.zoom.zmsg.chat.ChatHelper;
import us.zoom.zmsg.dataflow.MMViewOwner;
import us.zoom.zmsg.deeplink.DeepLinkViewModel;
import us.zoom.zmsg.message.BaseMessageHandler;
import us.zoom.zmsg.message.ChatHost;
import us.zoom.zmsg.message.MessageContext;
import us.zoom.zmsg.message.comm.CommMessageHandler;
import us.zoom.zmsg.message.handler.impl.ChatContextMenuHandler;
import us.zoom.zmsg.message.handler.impl.ChatEmojiMenuHandler;
import us.zoom.zmsg.message.handler.impl.ChatFileDownloadMenuHandler;
import us.zoom.zmsg.message.handler.impl.ChatRetryForErrorHandler;
import us.zoom.zmsg.message.handler.impl.base.AvatarClickHandler;
import us.zoom.zmsg.message.handler.impl.base.CancelFileDownloadHandler;
import us.zoom.zmsg.message.handler.impl.base.LinkHandler;
import us.zoom.zmsg.message.handler.impl.base.ParticipantsHandler;
import us.zoom.zmsg.message.handler.impl.base.SingleElementHandler;
import us.zoom.zmsg.message.handler.itf.base.IContextMenuHandler;
import us.zoom.zmsg.model.MessageViewListener;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.adapter.MessageAdapter;
import us.zoom.zmsg.view.mm.MessageEvent;
import us.zoom.zmsg.view.mm.MessageHelper;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.MessageItemAction;
import us.zoom.zmsg.view.mm.message.MessageActionItem;
import us.zoom.zmsg.viewmodel.TranslationViewModel;

/**
 * The page is its own MessageViewListener, ChatHost and MessageCallback, so row actions, handler
 * requests about the shown list, and menu operations all come back to this instance.
 */
public abstract class BaseMessageFragment extends ZMDialogFragment
        implements MessageViewListener, ChatHost, us.zoom.zmsg.message.MessageCallback {

    /**
     * When set, the page shows only the message whose id equals it and the messages whose thread
     * id equals it. When absent, it shows only messages with no thread id.
     */
    public static final String ARG_THREAD_ID = "threadId";
    /** Request code of the image picked for a new custom emoji (AbstractEmojiHandler). */
    public static final int REQUEST_CUSTOM_EMOJI_IMAGE = 150;

    /** The page's action table and registries. */
    @NonNull
    private final CommState commState = new CommState();
    /**
     * Filled in onViewCreated and emptied in onDestroyView, so it holds handlers only while the
     * view exists; the pause, stop and configuration callbacks walk it.
     */
    @NonNull
    private final List<BaseMessageHandler> handlers = new ArrayList<>();
    /**
     * adapter and messageList are null before the view is built and after it is destroyed, so
     * every method that uses them checks for null first.
     */
    @Nullable
    private MessageAdapter adapter;
    @Nullable
    private RecyclerView messageList;
    @Nullable
    private String sessionId;
    @Nullable
    private String threadId;

    @Nullable
    public String getSessionId() {
        return sessionId;
    }

    @Nullable
    public String getThreadId() {
        return threadId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // With no session id, the title stays empty and onViewCreated wires nothing, so the list
        // stays empty.
        sessionId = args == null ? null : args.getString(ChatHelper.ARG_SESSION_ID);
        threadId = args == null ? null : args.getString(ARG_THREAD_ID);
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        title.setId(R.id.txtTitle);
        title.setTextAppearance(R.style.ZMTextView_Medium);
        ZoomMessenger messenger = getMessengerInst().getZoomMessenger();
        // The title is null when there is no messenger or no session id.
        title.setText(messenger == null || sessionId == null ? null : messenger.getGroupTitle(requireContext(), sessionId));
        page.addView(title);
        RecyclerView list = new RecyclerView(requireContext());
        list.setId(R.id.message_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Height 0 with weight 1 makes the list take all the space the title and the input leave.
        page.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        messageList = list;
        // onViewCreated repeats this check, so overriding hasInput to false removes both the
        // container and the input fragment.
        if (hasInput()) {
            FrameLayout input = new FrameLayout(requireContext());
            input.setId(R.id.chat_input);
            page.addView(input);
        }
        return page;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a session, no adapter, handler or observer is set up, so the action registry
        // stays empty.
        if (sessionId == null) {
            return;
        }
        // After a recreation the child fragment manager restores the input fragment on its own, so
        // one is added only when none is present. commitNow adds it synchronously.
        if (hasInput() && getChildFragmentManager().findFragmentById(R.id.chat_input) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.chat_input, new MMChatInputFragment()).commitNow();
        }
        MessageAdapter messageAdapter = new MessageAdapter(requireContext());
        messageAdapter.init(getMessengerInst(), getNavContext(), sessionId);
        messageAdapter.setMessageListener(this);
        adapter = messageAdapter;
        if (messageList != null) {
            messageList.setAdapter(messageAdapter);
        }
        MessageContext messageContext = new MessageContext(getMessengerInst(), getNavContext(), makeChatContext(), this);
        // createMessageHandlers runs once per view, and all the handlers it returns share this
        // messageContext.
        handlers.addAll(createMessageHandlers(messageContext));
        MMViewOwner owner = new MMViewOwner(view);
        // Each handler is registered in the action table and attached with this page as host and
        // callback. The owner wraps this view, so work the handlers post runs on it and goes away
        // with it.
        for (BaseMessageHandler handler : handlers) {
            commState.getActionRegistry().registerHandler(handler);
            handler.attach(this, this, owner);
        }
        // Observing with the view's lifecycle owner removes these observers when the view is
        // destroyed, so a later view adds them again without duplicates.
        getDeepLinkViewModel().getOpenSession().observe(getViewLifecycleOwner(), target -> {
            ZoomMessenger messenger = getMessengerInst().getZoomMessenger();
            // The target opens as a group chat only when the engine knows a group with that id.
            ChatHelper.startChat(this, target, messenger != null && messenger.getGroupById(target) != null, 0, null);
        });
        getDeepLinkViewModel().getError().observe(getViewLifecycleOwner(),
                error -> ToastUtils.show(error, Toast.LENGTH_SHORT));
        // Messages are loaded last, after the handlers are registered, so the context menu refresh
        // inside loadMessages reaches them.
        loadMessages();
    }

    /** Whether the page has an input box. */
    protected boolean hasInput() {
        return true;
    }

    /** The handlers of the page's message actions; each is registered for the actions it supports. */
    @NonNull
    protected List<BaseMessageHandler> createMessageHandlers(@NonNull MessageContext messageContext) {
        // The list is a mutable ArrayList, so an override can take the result of super and add or
        // remove handlers before they are registered.
        return new ArrayList<>(Arrays.asList(
                new AvatarClickHandler(messageContext),
                new CancelFileDownloadHandler(messageContext),
                new LinkHandler(messageContext, getDeepLinkViewModel()),
                new ParticipantsHandler(messageContext),
                new SingleElementHandler(messageContext),
                new ChatContextMenuHandler(messageContext, this),
                new ChatEmojiMenuHandler(messageContext),
                new ChatRetryForErrorHandler(messageContext),
                new ChatFileDownloadMenuHandler(messageContext)));
    }

    @NonNull
    private ChatUIContext makeChatContext() {
        ZoomMessenger messenger = getMessengerInst().getZoomMessenger();
        // group is non-null only for a group session. Its isRoom value marks a channel, and a
        // non-null threadId marks the thread view.
        ZoomGroup group = messenger == null ? null : messenger.getGroupById(sessionId);
        return new ChatUIContext(new ChatUIContext.SessionInfo(sessionId, group != null, group != null && group.isRoom(),
                threadId != null));
    }

    @NonNull
    private DeepLinkViewModel getDeepLinkViewModel() {
        // The factory is used only when no DeepLinkViewModel is stored for this fragment yet.
        // Later calls return the same instance, so LinkHandler and the observers in onViewCreated
        // share it.
        MessageApp app = getMessengerInst();
        return new ViewModelProvider(this, factoryOf(() -> new DeepLinkViewModel(app))).get(DeepLinkViewModel.class);
    }

    @NonNull
    private static ViewModelProvider.Factory factoryOf(@NonNull java.util.function.Supplier<? extends ViewModel> make) {
        // The factory ignores modelClass and returns whatever make supplies. The cast is
        // unchecked, so each supplier must build the class that get requests.
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) make.get();
            }
        };
    }

    /** Shows the session's messages (or the thread's: the parent and its replies) again from the engine. */
    public void loadMessages() {
        ZoomMessenger messenger = getMessengerInst().getZoomMessenger();
        ZoomChatSession session = messenger == null ? null : messenger.getSessionById(sessionId);
        MessageAdapter messageAdapter = adapter;
        // An open context menu is built again for the messages now shown, or closed with the session.
        for (BaseMessageHandler handler : handlers) {
            if (handler instanceof IContextMenuHandler) {
                if (session == null) {
                    ((IContextMenuHandler) handler).refresh();
                } else {
                    ((IContextMenuHandler) handler).refreshContextMenu();
                }
            }
        }
        // The menus are refreshed before this check, so a missing session still closes an open
        // menu even though the list itself is left as it is.
        if (session == null || messageAdapter == null) {
            return;
        }
        // A LinkedHashSet keeps the order getAllMessages gives and drops repeated ids.
        Set<String> ids = new LinkedHashSet<>();
        for (ZoomMessage message : session.getAllMessages()) {
            // Example: with threadId "t1", a message with id "t1" (the parent) and a message with
            // thread id "t1" are kept, while a message with thread id "t2" or with none is
            // dropped. With threadId null, only messages without a thread id are kept.
            boolean inThread = threadId == null ? message.getThreadID() == null
                    : threadId.equals(message.getMessageID()) || threadId.equals(message.getThreadID());
            if (inThread) {
                ids.add(message.getMessageID());
            }
        }
        // The adapter gets its own copy of the ids, so later changes to ids don't reach it.
        messageAdapter.setPendingMessageIds(new HashSet<>(ids));
        List<MessageItem> items = new ArrayList<>();
        for (String id : ids) {
            // Ids the adapter can't build an item for are skipped, so the shown list can be
            // shorter than ids.
            MessageItem item = messageAdapter.buildMessageItem(sessionId, id);
            if (item != null) {
                items.add(item);
            }
        }
        messageAdapter.setData(items);
    }

    /** The input box sent a message: it is shown at the end. */
    void onMessageSent(@NonNull String messageId) {
        // The whole list is reloaded from the engine, which picks up the new message.
        loadMessages();
        if (messageList != null && adapter != null && adapter.getItemCount() > 0) {
            // Example: with 12 items shown, the list scrolls to position 11, the newest row.
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public boolean onAction(@NonNull MessageItemAction action, @NonNull MessageEvent event) {
        // Every row action goes through the action table to the handler registered for it. The
        // result tells the list whether a handler took the action.
        return BaseMessageHandler.dispatch(commState.getActionRegistry(), this, this, action, event);
    }

    @Override
    public void onPause() {
        // Only CommMessageHandler instances hear about pause, stop and configuration changes;
        // other handlers get only attach and detach.
        for (BaseMessageHandler handler : handlers) {
            if (handler instanceof CommMessageHandler) {
                ((CommMessageHandler) handler).notifyPause();
            }
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        for (BaseMessageHandler handler : handlers) {
            if (handler instanceof CommMessageHandler) {
                ((CommMessageHandler) handler).notifyStop();
            }
        }
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (BaseMessageHandler handler : handlers) {
            if (handler instanceof CommMessageHandler) {
                ((CommMessageHandler) handler).notifyConfigurationChanged(newConfig);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Handlers are detached before both lists are cleared. The next view then registers new
        // handlers without the old ones left in the action table.
        for (BaseMessageHandler handler : handlers) {
            handler.detach();
        }
        handlers.clear();
        commState.getActionRegistry().getHandlers().clear();
        // From here on, updateMessage, removeMessage, getMessageRect and getShownMessages find no
        // adapter or list and do nothing or return empty.
        adapter = null;
        messageList = null;
        super.onDestroyView();
    }

    /** The image picked for a new custom emoji becomes one. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ZoomMessenger messenger = getMessengerInst().getZoomMessenger();
        // An image becomes a custom emoji only for this request code, with a successful result, a
        // non-null uri and a messenger. The uri is passed as a string.
        if (requestCode == REQUEST_CUSTOM_EMOJI_IMAGE && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null && messenger != null) {
            messenger.addCustomEmoji(data.getData().toString());
        }
    }

    // ---- ChatHost ----

    @Nullable
    @Override
    public us.zoom.zmsg.message.MessageCallback getMsgOperationHandler() {
        // Menu operations the handlers ask for land in handleMenuAction and dispatchAction below.
        return this;
    }

    @Nullable
    @Override
    public TranslationViewModel getTranslationViewModel() {
        // Null tells callers that translation is off. When it is on, they get the same
        // fragment-scoped model on each call.
        MessageApp app = getMessengerInst();
        TranslationViewModel model = new ViewModelProvider(this, factoryOf(() -> new TranslationViewModel(app)))
                .get(TranslationViewModel.class);
        return model.isTranslationEnabled() ? model : null;
    }

    @Override
    public void updateMessage(@NonNull MessageItem messageItem, boolean all) {
        if (adapter == null) {
            return;
        }
        // With all set, every row is bound again. Otherwise only this item is marked needRefresh
        // and updated.
        if (all) {
            adapter.notifyDataSetChanged();
        } else {
            messageItem.needRefresh = true;
            adapter.updateMessageItem(messageItem, true);
        }
    }

    @Override
    public void removeMessage(@NonNull MessageItem messageItem) {
        if (adapter != null) {
            // Removes only the row. dispatchAction deletes the message from the engine first.
            adapter.removeMessageFromSession(messageItem.sessionId, messageItem.messageId);
        }
    }

    @Override
    public void onMessageUpdated(@NonNull ZoomMessage message) {
        // If the adapter has no item for the message, nothing changes.
        MessageItem item = adapter == null ? null : adapter.toMessageItem(message);
        if (item != null) {
            adapter.updateMessageItem(item, false);
        }
    }

    @Nullable
    @Override
    public Rect getMessageRect(@NonNull MessageItem messageItem) {
        // The result is null when there is no list or adapter, the message isn't in the adapter
        // (index -1), its row isn't laid out, or no part of the row is visible. Otherwise it is
        // the row's visible area in screen coordinates.
        RecyclerView list = messageList;
        int index = adapter == null ? -1 : adapter.indexOfMessage(messageItem.messageId);
        RecyclerView.ViewHolder holder = list == null || index < 0 ? null : list.findViewHolderForAdapterPosition(index);
        if (holder == null) {
            return null;
        }
        Rect rect = new Rect();
        return holder.itemView.getGlobalVisibleRect(rect) ? rect : null;
    }

    @NonNull
    @Override
    public List<MessageItem> getShownMessages() {
        // Without an adapter, callers get a new empty list.
        return adapter == null ? new ArrayList<>() : adapter.getData();
    }

    // ---- message operations ----

    @NonNull
    @Override
    public Set<Integer> getEnabledActions() {
        // A new set is built on each call. It holds four actions: copy, mark unread, resend and
        // delete.
        return new HashSet<>(Arrays.asList(ACTION_COPY, ACTION_MARK_UNREAD, ACTION_RESEND, ACTION_DELETE));
    }

    @Override
    public void handleMenuAction(@NonNull Fragment fragment, @NonNull MessageActionItem item, @NonNull MessageItem messageItem) {
        // Copy and mark unread are handled here. Every other action goes to dispatchAction, which
        // acts only on resend and delete.
        switch (item.getAction()) {
            case ACTION_COPY:
                // The toast is shown whether or not the copy succeeded.
                ZmMimeTypeUtils.copyText(getContext(), messageItem.body);
                ToastUtils.show(R.string.zm_mm_msg_copied, Toast.LENGTH_SHORT);
                break;
            case ACTION_MARK_UNREAD:
                ZoomMessenger messenger = getMessengerInst().getZoomMessenger();
                ZoomChatSession session = messenger == null ? null : messenger.getSessionById(messageItem.sessionId);
                if (session != null) {
                    // Only the engine state changes here; the shown list isn't reloaded.
                    session.markMessageAsUnread(messageItem.messageId);
                }
                break;
            default:
                dispatchAction(fragment, item.getAction(), messageItem);
                break;
        }
    }

    @Override
    public void dispatchAction(@NonNull Fragment fragment, int action, @Nullable MessageItem messageItem) {
        ZoomMessenger messenger = getMessengerInst().getZoomMessenger();
        // Nothing happens when the item is null or the engine has no session for it.
        ZoomChatSession session = messenger == null || messageItem == null ? null
                : messenger.getSessionById(messageItem.sessionId);
        if (session == null) {
            return;
        }
        if (action == ACTION_RESEND) {
            // The list is reloaded only when retryMessage reports success.
            if (MessageHelper.retryMessage(getContext(), getMessengerInst(), messageItem, messageItem.sessionId)) {
                loadMessages();
            }
        } else if (action == ACTION_DELETE) {
            // The message is deleted locally in the engine first, then its row is removed from the
            // adapter.
            session.deleteLocalMessage(messageItem.messageId);
            removeMessage(messageItem);
        }
    }
}
