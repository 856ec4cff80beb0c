/*
 * Provider of IIMChatService: the bridge's services table registers it at /zmsg/IIMChatService, and
 * ZmIMChatServiceFactory makes it.
 */
package us.zoom.zimmsg.module;

import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

import androidx.annotation.Nullable;

import us.zoom.module.api.chat.IIMChatService;

public class ZmIMChatServiceImpl implements IIMChatService {

    @Nullable
    @Override
    public ZoomMessenger getZoomMessenger() {
        return ZimMsgModule.getInstance().getZoomMessenger();
    }

    @Override
    public boolean hasZoomMessenger() {
        return ZimMsgModule.getInstance().hasZoomMessenger();
    }

    @Override
    public boolean hasEverConnected() {
        ZoomMessenger messenger = getZoomMessenger();
        return messenger != null && messenger.getMyself() != null;
    }
}
