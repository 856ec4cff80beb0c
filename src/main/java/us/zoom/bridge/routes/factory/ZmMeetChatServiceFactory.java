/*
 * Supplies ZmMeetChatServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zmeetingmsg.ZmMeetChatServiceImpl;

public class ZmMeetChatServiceFactory implements ServiceFactory<ZmMeetChatServiceImpl> {

    @Override
    public ZmMeetChatServiceImpl newInstance() {
        return new ZmMeetChatServiceImpl();
    }
}
