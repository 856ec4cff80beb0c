/*
 * The state of a message as its menu sees it: sent, still sending, or failed.
 */
package us.zoom.zimmsg.utils;

import androidx.annotation.NonNull;

import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.mm.MessageItem;

public class MessageMenuUtils {

    public static final int MENU_STATE_NORMAL = 0;
    public static final int MENU_STATE_SENDING = 1;
    public static final int MENU_STATE_FAILED = 2;

    /** Read from the engine's message, which may have moved on since the row was made. */
    public static int getMenuState(@NonNull MessageItem messageItem, @NonNull ZoomMessenger messenger) {
        int state = messageItem.messageState;
        if (messenger.getSessionById(messageItem.sessionId) != null) {
            ZoomMessage message = messenger.getSessionById(messageItem.sessionId).getMessageById(messageItem.messageId);
            if (message != null) {
                state = message.getMessageState();
            }
        }
        if (state == ZoomMessage.STATE_SENDING) {
            return MENU_STATE_SENDING;
        }
        return state == ZoomMessage.STATE_SEND_FAILED ? MENU_STATE_FAILED : MENU_STATE_NORMAL;
    }
}
