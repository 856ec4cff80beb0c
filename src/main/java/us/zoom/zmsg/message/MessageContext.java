/*
 * What the message handlers of one chat screen share: the chat app, its navigation, the chat they
 * work in and the screen's message operations.
 */
package us.zoom.zmsg.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zmsg.ChatUIContext;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.navigation.NavigationContext;

/**
 * The four values are fixed at construction. BaseMessageHandler reads the app, the navigation and
 * the chat through this object, so every handler built with the same instance works in the same
 * chat.
 */
public class MessageContext {

    @NonNull
    private final MessageApp messengerInst;
    @NonNull
    private final NavigationContext navContext;
    @NonNull
    private final ChatUIContext chatContext;
    /**
     * May be null; nothing here supplies a default, so callers of getMessageCallback must check
     * it.
     */
    @Nullable
    private final MessageCallback messageCallback;

    /**
     * Stores each argument as given, with no checks of its own; the non-null ones rest only on
     * their annotations.
     */
    public MessageContext(@NonNull MessageApp messengerInst, @NonNull NavigationContext navContext,
            @NonNull ChatUIContext chatContext, @Nullable MessageCallback messageCallback) {
        this.messengerInst = messengerInst;
        this.navContext = navContext;
        this.chatContext = chatContext;
        this.messageCallback = messageCallback;
    }

    @NonNull
    public MessageApp getMessengerInst() {
        return messengerInst;
    }

    @NonNull
    public NavigationContext getNavContext() {
        return navContext;
    }

    @NonNull
    public ChatUIContext getChatContext() {
        return chatContext;
    }

    @Nullable
    public MessageCallback getMessageCallback() {
        return messageCallback;
    }
}
