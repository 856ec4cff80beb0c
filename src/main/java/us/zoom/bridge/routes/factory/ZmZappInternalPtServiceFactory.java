/*
 * Supplies ZmZappInternalPtServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zapp.ZmZappInternalPtServiceImpl;

public class ZmZappInternalPtServiceFactory implements ServiceFactory<ZmZappInternalPtServiceImpl> {

    @Override
    public ZmZappInternalPtServiceImpl newInstance() {
        return new ZmZappInternalPtServiceImpl();
    }
}
