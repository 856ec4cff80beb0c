/*
 * Supplies ConfZoomDocsServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.docs.ConfZoomDocsServiceImpl;
import us.zoom.model.ServiceFactory;

public class ConfZoomDocsServiceFactory implements ServiceFactory<ConfZoomDocsServiceImpl> {

    @Override
    public ConfZoomDocsServiceImpl newInstance() {
        return new ConfZoomDocsServiceImpl();
    }
}
