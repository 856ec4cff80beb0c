/*
 * Supplies ZmQAServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.feature.qa.ZmQAServiceImpl;
import us.zoom.model.ServiceFactory;

public class ZmQAServiceFactory implements ServiceFactory<ZmQAServiceImpl> {

    @Override
    public ZmQAServiceImpl newInstance() {
        return new ZmQAServiceImpl();
    }
}
