/*
 * Supplies SimpleActivityProvider objects through ServiceFactory, constructing a new provider per
 * newInstance call with no caching.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.provider.SimpleActivityProvider;

import us.zoom.model.ServiceFactory;

public class SimpleActivityProviderFactory implements ServiceFactory<SimpleActivityProvider> {

    @Override
    public SimpleActivityProvider newInstance() {
        return new SimpleActivityProvider();
    }
}
