/*
 * The chat screen as its message handlers see it: where its message operations and translations
 * are, and how to redraw, drop or place a message row.
 */
package us.zoom.zmsg.message;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.viewmodel.TranslationViewModel;

public interface ChatHost {

    @Nullable
    MessageCallback getMsgOperationHandler();

    /** Null while the account has translation off. */
    @Nullable
    TranslationViewModel getTranslationViewModel();

    /** Redraws the message's row; all redraws every row. */
    void updateMessage(@NonNull MessageItem messageItem, boolean all);

    void removeMessage(@NonNull MessageItem messageItem);

    /** The engine's message changed: its row is made again from it. */
    void onMessageUpdated(@NonNull ZoomMessage message);

    /** Where the message's row is on screen; null when it is not shown. */
    @Nullable
    Rect getMessageRect(@NonNull MessageItem messageItem);

    /** The messages the screen shows, in order. */
    @NonNull
    List<MessageItem> getShownMessages();
}
