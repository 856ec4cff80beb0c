/*
 * Supplies RouterLoggerProvider objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.provider.RouterLoggerProvider;
import us.zoom.model.ServiceFactory;

public class RouterLoggerProviderFactory implements ServiceFactory<RouterLoggerProvider> {

    @Override
    public RouterLoggerProvider newInstance() {
        return new RouterLoggerProvider();
    }
}
