/*
 * Supplies ZmPTZappServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zapp.ZmPTZappServiceImpl;

public class ZmPTZappServiceImplFactory implements ServiceFactory<ZmPTZappServiceImpl> {

    @Override
    public ZmPTZappServiceImpl newInstance() {
        return new ZmPTZappServiceImpl();
    }
}
