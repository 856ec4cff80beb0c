/*
 * The menu parameters of a message in the IM module's chats.
 */
package us.zoom.zimmsg.view.msgMenus;

import androidx.annotation.NonNull;

import us.zoom.zmsg.ChatUIContext;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.message.menus.MessageMenuParams;

public class IMMessageMenuParams extends MessageMenuParams {

    public IMMessageMenuParams(@NonNull String sessionId, @NonNull ChatUIContext chatUIContext, @NonNull MessageItem messageItem) {
        super(sessionId, chatUIContext, messageItem);
    }
}
