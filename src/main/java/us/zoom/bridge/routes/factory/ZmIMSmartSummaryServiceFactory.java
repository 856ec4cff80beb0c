/*
 * Supplies ZmIMSmartSummaryServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zimmsg.module.ZmIMSmartSummaryServiceImpl;

public class ZmIMSmartSummaryServiceFactory implements ServiceFactory<ZmIMSmartSummaryServiceImpl> {

    @Override
    public ZmIMSmartSummaryServiceImpl newInstance() {
        return new ZmIMSmartSummaryServiceImpl();
    }
}
