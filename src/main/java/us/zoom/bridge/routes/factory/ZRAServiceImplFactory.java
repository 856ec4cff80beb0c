/*
 * Supplies ZRAServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.revenueaccelerator.ZRAServiceImpl;

public class ZRAServiceImplFactory implements ServiceFactory<ZRAServiceImpl> {

    @Override
    public ZRAServiceImpl newInstance() {
        return new ZRAServiceImpl();
    }
}
