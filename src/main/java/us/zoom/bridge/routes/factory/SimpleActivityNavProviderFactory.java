/*
 * Supplies SimpleActivityNavProvider objects through ServiceFactory; newInstance builds a fresh
 * provider on each call and keeps no reference.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zmsg.provider.SimpleActivityNavProvider;

public class SimpleActivityNavProviderFactory implements ServiceFactory<SimpleActivityNavProvider> {

    @Override
    public SimpleActivityNavProvider newInstance() {
        return new SimpleActivityNavProvider();
    }
}
