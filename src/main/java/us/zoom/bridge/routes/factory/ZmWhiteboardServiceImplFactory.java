/*
 * Supplies ZmWhiteboardServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.ZmWhiteboardServiceImpl;
import us.zoom.model.ServiceFactory;

public class ZmWhiteboardServiceImplFactory implements ServiceFactory<ZmWhiteboardServiceImpl> {

    @Override
    public ZmWhiteboardServiceImpl newInstance() {
        return new ZmWhiteboardServiceImpl();
    }
}
