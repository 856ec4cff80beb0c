/*
 * Supplies SimpleActivityCategaryProvider objects through ServiceFactory, constructing a new one
 * per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.provider.SimpleActivityCategaryProvider;
import us.zoom.model.ServiceFactory;

public class SimpleActivityCategaryProviderFactory implements ServiceFactory<SimpleActivityCategaryProvider> {

    @Override
    public SimpleActivityCategaryProvider newInstance() {
        return new SimpleActivityCategaryProvider();
    }
}
