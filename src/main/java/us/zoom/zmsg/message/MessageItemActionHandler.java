/*
 * A handler of message-row actions: it names the actions it takes and handles one of them with
 * the event the row sent. The chat screen's action table (MessageActionRegistry) keeps one handler
 * per action.
 */
package us.zoom.zmsg.message;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.List;

import us.zoom.zmsg.view.mm.MessageEvent;
import us.zoom.zmsg.view.mm.MessageItemAction;
import us.zoom.zmsg.view.mm.message.AbsMessageView;

public interface MessageItemActionHandler<T extends MessageEvent> {

    @NonNull
    List<MessageItemAction> supportedActions();

    /** True when the action was consumed. */
    boolean handleAction(@NonNull Fragment fragment, @NonNull AbsMessageView.Listener bus,
            @NonNull MessageItemAction action, @NonNull T data);
}
