/*
 * Supplies ZmSearchServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.ZmSearchServiceImpl;
import us.zoom.model.ServiceFactory;

public class ZmSearchServiceImplFactory implements ServiceFactory<ZmSearchServiceImpl> {

    @Override
    public ZmSearchServiceImpl newInstance() {
        return new ZmSearchServiceImpl();
    }
}
