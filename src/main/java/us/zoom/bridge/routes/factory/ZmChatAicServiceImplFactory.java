/*
 * Supplies ZmChatAicServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.aic.ZmChatAicServiceImpl;
import us.zoom.model.ServiceFactory;

public class ZmChatAicServiceImplFactory implements ServiceFactory<ZmChatAicServiceImpl> {

    @Override
    public ZmChatAicServiceImpl newInstance() {
        return new ZmChatAicServiceImpl();
    }
}
