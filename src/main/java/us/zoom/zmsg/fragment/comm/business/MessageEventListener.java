/*
 * What a message list is told when a chat's messages change: messages removed, rebuilt or
 * updated, whole sessions cleared or removed. The list keeps only what concerns its own session.
 */
package us.zoom.zmsg.fragment.comm.business;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.view.mm.MessageItem;

public interface MessageEventListener {

    void removeMessageFromSession(@Nullable String sessionId, @Nullable String messageId);

    @Nullable
    MessageItem findMessageInSession(@Nullable String sessionId, @Nullable String messageId);

    /** The row of an engine message, made afresh; null when the list does not show it. */
    @Nullable
    MessageItem buildMessageItem(@NonNull String sessionId, @NonNull String messageId);

    /** The message (or thread) changed state: its row is made again from the engine. */
    void updateMessageState(@Nullable String sessionId, @Nullable String threadId, boolean compareGave);

    void updateMessageItem(@NonNull MessageItem messageItem, boolean compareGave);

    @Nullable
    MessageItem toMessageItem(@NonNull ZoomMessage message);

    void onSessionListChanged(@Nullable List<String> changedIDs);

    void clearSessionMessages(@Nullable String sessionId);

    void clearIfSessionRemoved(@Nullable List<String> invalidSessionIds);
}
