/*
 * Supplies ZmContactTelemetryServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.ZmContactTelemetryServiceImpl;
import us.zoom.model.ServiceFactory;

public class ZmContactTelemetryServiceImplFactory implements ServiceFactory<ZmContactTelemetryServiceImpl> {

    @Override
    public ZmContactTelemetryServiceImpl newInstance() {
        return new ZmContactTelemetryServiceImpl();
    }
}
