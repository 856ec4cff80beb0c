/*
 * Supplies ZmNewPListServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.plist.newplist.ZmNewPListServiceImpl;

public class ZmNewPListServiceFactory implements ServiceFactory<ZmNewPListServiceImpl> {

    @Override
    public ZmNewPListServiceImpl newInstance() {
        return new ZmNewPListServiceImpl();
    }
}
