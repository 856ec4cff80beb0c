/*
 * Supplies ZSpacesServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zspaces.ZSpacesServiceImpl;

public class ZSpacesServiceImplFactory implements ServiceFactory<ZSpacesServiceImpl> {

    @Override
    public ZSpacesServiceImpl newInstance() {
        return new ZSpacesServiceImpl();
    }
}
