/*
 * Supplies ZmZappConfServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zapp.ZmZappConfServiceImpl;

public class ZmZappConfServiceFactory implements ServiceFactory<ZmZappConfServiceImpl> {

    @Override
    public ZmZappConfServiceImpl newInstance() {
        return new ZmZappConfServiceImpl();
    }
}
