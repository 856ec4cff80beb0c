/*
 * Opens the meeting participant list when a meeting-participants element in a chat message is
 * tapped. onMessageAction casts the generic event to MessageItemEvent and forwards it to
 * handleParticipantsAction. That method reacts only to MessageItemClickMeetingParticipants and
 * hands the message, activity and UIApp to the meeting navigator. It always returns false, so the
 * action is never reported as consumed.
 */
package us.zoom.zmsg.message.handler.impl.base;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.List;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.model.UIApp;
import us.zoom.zmsg.message.BaseMessageHandler;
import us.zoom.zmsg.message.MessageContext;
import us.zoom.zmsg.message.handler.itf.base.ParticipantsActionHandler;
import us.zoom.zmsg.view.mm.MessageEvent;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.MessageItemAction;
import us.zoom.zmsg.view.mm.MessageItemEvent;
import us.zoom.zmsg.view.mm.message.AbsMessageView;

/**
 * 处理会议参与者的点击
 * */
public class ParticipantsHandler extends BaseMessageHandler implements ParticipantsActionHandler {

    public ParticipantsHandler(MessageContext navContext) {
        super(navContext);
    }

    private void showMeetingParticipants(MessageItem messageItem) {
        if (messageItem == null) {
            return;
        }
        ZMActivity activity = getZMActivity();
        if (activity == null) {
            return;
        }
        // Both an activity and a UIApp are required; if either is missing, the list is not shown.
        UIApp app = getUIApp();
        if (app != null) {
            getNavContext().getMeetingNav().showMeetingParticipants(activity, app, messageItem);
        }
    }

    public boolean handleParticipantsAction(Fragment fragment, AbsMessageView.Listener listener,
            MessageItemAction action, MessageItemEvent event) {
        if (action == MessageItemAction.MessageItemClickMeetingParticipants) {
            showMeetingParticipants(event.getMessageItem());
        }
        return false;
    }

    @Override
    public boolean onMessageAction(Fragment fragment, AbsMessageView.Listener listener, MessageItemAction action, MessageEvent event) {
        // The cast requires the event to be a MessageItemEvent; any other MessageEvent subtype
        // throws ClassCastException.
        return handleParticipantsAction(fragment, listener, action, (MessageItemEvent) event);
    }

    @Override
    public List<MessageItemAction> getSupportedActions() {
        return Collections.singletonList(MessageItemAction.MessageItemClickMeetingParticipants);
    }
}
