/*
 * Supplies ZmPBOServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.feature.pbo.ZmPBOServiceImpl;
import us.zoom.model.ServiceFactory;

public class ZmPBOServiceImplFactory implements ServiceFactory<ZmPBOServiceImpl> {

    @Override
    public ZmPBOServiceImpl newInstance() {
        return new ZmPBOServiceImpl();
    }
}
