/*
 * Supplies PresentModeViewerServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.presentmode.viewer.service.PresentModeViewerServiceImpl;

public class PresentModeViewerServiceFactory implements ServiceFactory<PresentModeViewerServiceImpl> {

    @Override
    public PresentModeViewerServiceImpl newInstance() {
        return new PresentModeViewerServiceImpl();
    }
}
