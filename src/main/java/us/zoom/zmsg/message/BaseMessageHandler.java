/*
 * The base of the chat screen's message handlers. A handler is made with the screen's
 * MessageContext and is attached to the screen once its view exists; from then on the screen's
 * action table (MessageActionRegistry) sends it the actions it supports, through dispatch, and the
 * handler reaches the screen, its activity and the chat through the members here. Until attached,
 * every screen lookup answers null.
 */
package us.zoom.zmsg.message;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.model.UIApp;
import us.zoom.zimmsg.comm.MessageActionRegistry;
import us.zoom.zmsg.ChatUIContext;
import us.zoom.zmsg.dataflow.MMViewOwner;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.navigation.NavigationContext;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.view.mm.MessageEvent;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.MessageItemAction;
import us.zoom.zmsg.view.mm.message.AbsMessageView;

public abstract class BaseMessageHandler implements MessageItemActionHandler<MessageEvent> {

    @NonNull
    protected final MessageContext messageContext;
    @NonNull
    protected final ChatUIContext chatContext;
    /** The chat screen the handler is attached to; null before attach and after detach. */
    @Nullable
    protected Fragment hostFragment;
    @Nullable
    protected ChatHost chatHost;
    /** Runs the handler's delayed work on the screen's view; null while detached. */
    @Nullable
    protected MMViewOwner viewOwner;

    protected BaseMessageHandler(@NonNull MessageContext messageContext) {
        this.messageContext = messageContext;
        this.chatContext = messageContext.getChatContext();
    }

    @NonNull
    public abstract List<MessageItemAction> getSupportedActions();

    @NonNull
    @Override
    public List<MessageItemAction> supportedActions() {
        return getSupportedActions();
    }

    /**
     * Hands a row's action to the handler the table holds for it. False when none is registered
     * or the handler did not consume it.
     */
    @SuppressWarnings("unchecked")
    public static boolean dispatch(@NonNull MessageActionRegistry registry, @NonNull Fragment fragment,
            @NonNull AbsMessageView.Listener listener, @NonNull MessageItemAction action, @NonNull MessageEvent event) {
        MessageItemActionHandler<MessageEvent> handler =
                (MessageItemActionHandler<MessageEvent>) registry.getHandlers().get(action);
        return handler != null && handler.handleAction(fragment, listener, action, event);
    }

    /** Joins the handler to the chat screen whose view now exists. */
    public void attach(@NonNull Fragment fragment, @NonNull ChatHost host, @NonNull MMViewOwner owner) {
        hostFragment = fragment;
        chatHost = host;
        viewOwner = owner;
    }

    public void detach() {
        hostFragment = null;
        chatHost = null;
        viewOwner = null;
    }

    @NonNull
    public MessageApp getMessengerInst() {
        return messageContext.getMessengerInst();
    }

    @NonNull
    public NavigationContext getNavContext() {
        return messageContext.getNavContext();
    }

    @NonNull
    public String getSessionId() {
        return chatContext.getSessionInfo().getSessionId();
    }

    public boolean isGroupSession() {
        return chatContext.getSessionInfo().isGroup();
    }

    @Nullable
    public Fragment getFragment() {
        return hostFragment;
    }

    @Nullable
    public Context getContext() {
        return hostFragment == null ? null : hostFragment.getContext();
    }

    /** The screen's activity, when it is one of the app's screens. */
    @Nullable
    public ZMActivity getZMActivity() {
        FragmentActivity activity = hostFragment == null ? null : hostFragment.getActivity();
        return activity instanceof ZMActivity ? (ZMActivity) activity : null;
    }

    @Nullable
    public ZMActivity getZmActivity() {
        return getZMActivity();
    }

    @Nullable
    public ZMActivity getActivity() {
        return getZMActivity();
    }

    /** The manager the screen is added to, for the dialogs handlers show over it. */
    @Nullable
    public FragmentManager getFragmentManager() {
        return hostFragment == null || !hostFragment.isAdded() ? null : hostFragment.getParentFragmentManager();
    }

    @Nullable
    public UIApp getUIApp() {
        return getMessengerInst();
    }

    public void updateItem(@NonNull MessageItem messageItem) {
        updateItem(messageItem, false);
    }

    /** Redraws the item's row; all redraws every row (items changed together). */
    public void updateItem(@NonNull MessageItem messageItem, boolean all) {
        if (chatHost != null) {
            chatHost.updateMessage(messageItem, all);
        }
    }

    protected void onMessageRemoved(@NonNull MessageItem messageItem) {
        if (chatHost != null) {
            chatHost.removeMessage(messageItem);
        }
    }

    protected void onMessageUpdated(@Nullable ZoomMessage message) {
        if (chatHost != null && message != null) {
            chatHost.onMessageUpdated(message);
        }
    }
}
