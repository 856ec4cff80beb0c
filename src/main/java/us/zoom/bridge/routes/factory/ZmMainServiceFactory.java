/*
 * Supplies ZmMainServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.ZmMainServiceImpl;
import us.zoom.model.ServiceFactory;

public class ZmMainServiceFactory implements ServiceFactory<ZmMainServiceImpl> {

    @Override
    public ZmMainServiceImpl newInstance() {
        return new ZmMainServiceImpl();
    }
}
