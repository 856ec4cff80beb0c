/*
 * Supplies PtZoomDocsServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.docs.PtZoomDocsServiceImpl;
import us.zoom.model.ServiceFactory;

public class PtZoomDocsServiceFactory implements ServiceFactory<PtZoomDocsServiceImpl> {

    @Override
    public PtZoomDocsServiceImpl newInstance() {
        return new PtZoomDocsServiceImpl();
    }
}
