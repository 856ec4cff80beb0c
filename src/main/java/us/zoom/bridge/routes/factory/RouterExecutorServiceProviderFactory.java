/*
 * Supplies RouterExecutorServiceProvider objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.provider.RouterExecutorServiceProvider;
import us.zoom.model.ServiceFactory;

public class RouterExecutorServiceProviderFactory implements ServiceFactory<RouterExecutorServiceProvider> {

    @Override
    public RouterExecutorServiceProvider newInstance() {
        return new RouterExecutorServiceProvider();
    }
}
