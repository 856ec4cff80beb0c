/*
 * Supplies ZmBOServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.feature.bo.ZmBOServiceImpl;
import us.zoom.model.ServiceFactory;

public class ZmBOServiceImplFactory implements ServiceFactory<ZmBOServiceImpl> {

    @Override
    public ZmBOServiceImpl newInstance() {
        return new ZmBOServiceImpl();
    }
}
