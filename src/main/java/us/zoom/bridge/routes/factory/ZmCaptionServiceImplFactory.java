/*
 * Supplies ZmCaptionServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.captions.ZmCaptionServiceImpl;
import us.zoom.model.ServiceFactory;

public class ZmCaptionServiceImplFactory implements ServiceFactory<ZmCaptionServiceImpl> {

    @Override
    public ZmCaptionServiceImpl newInstance() {
        return new ZmCaptionServiceImpl();
    }
}
