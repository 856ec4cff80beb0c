/*
 * Supplies ZmPollingServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.ZmPollingServiceImpl;
import us.zoom.model.ServiceFactory;

public class ZmPollingServiceImplFactory implements ServiceFactory<ZmPollingServiceImpl> {

    @Override
    public ZmPollingServiceImpl newInstance() {
        return new ZmPollingServiceImpl();
    }
}
