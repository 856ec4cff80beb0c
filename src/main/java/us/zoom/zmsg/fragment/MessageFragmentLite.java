/*
 * The light chat page: it shows the messages and acts on taps (profiles, links, files,
 * participants, repairs), without an input box or the menus over messages.
 */
package us.zoom.zmsg.fragment;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import us.zoom.zmsg.message.BaseMessageHandler;
import us.zoom.zmsg.message.MessageContext;
import us.zoom.zmsg.message.comm.CommMessageHandler;

public abstract class MessageFragmentLite extends BaseMessageFragment {

    @Override
    protected boolean hasInput() {
        return false;
    }

    @NonNull
    @Override
    protected List<BaseMessageHandler> createMessageHandlers(@NonNull MessageContext messageContext) {
        List<BaseMessageHandler> handlers = new ArrayList<>();
        for (BaseMessageHandler handler : super.createMessageHandlers(messageContext)) {
            if (!(handler instanceof CommMessageHandler)) {
                handlers.add(handler);
            }
        }
        return handlers;
    }
}
