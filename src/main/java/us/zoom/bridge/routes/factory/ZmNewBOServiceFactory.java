/*
 * Supplies ZmNewBOServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.feature.newbo.ZmNewBOServiceImpl;
import us.zoom.model.ServiceFactory;

public class ZmNewBOServiceFactory implements ServiceFactory<ZmNewBOServiceImpl> {

    @Override
    public ZmNewBOServiceImpl newInstance() {
        return new ZmNewBOServiceImpl();
    }
}
