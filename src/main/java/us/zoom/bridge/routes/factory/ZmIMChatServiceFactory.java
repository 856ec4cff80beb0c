/*
 * Supplies ZmIMChatServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zimmsg.module.ZmIMChatServiceImpl;

public class ZmIMChatServiceFactory implements ServiceFactory<ZmIMChatServiceImpl> {

    @Override
    public ZmIMChatServiceImpl newInstance() {
        return new ZmIMChatServiceImpl();
    }
}
