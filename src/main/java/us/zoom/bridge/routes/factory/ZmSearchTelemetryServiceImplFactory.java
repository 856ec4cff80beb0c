/*
 * Supplies ZmSearchTelemetryServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.ZmSearchTelemetryServiceImpl;
import us.zoom.model.ServiceFactory;

public class ZmSearchTelemetryServiceImplFactory implements ServiceFactory<ZmSearchTelemetryServiceImpl> {

    @Override
    public ZmSearchTelemetryServiceImpl newInstance() {
        return new ZmSearchTelemetryServiceImpl();
    }
}
