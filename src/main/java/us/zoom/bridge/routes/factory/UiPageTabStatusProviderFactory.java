/*
 * Supplies UiPageTabStatusProvider objects through ServiceFactory, constructing a new provider on
 * each newInstance call with no caching.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.provider.UiPageTabStatusProvider;

import us.zoom.model.ServiceFactory;

public class UiPageTabStatusProviderFactory implements ServiceFactory<UiPageTabStatusProvider> {

    @Override
    public UiPageTabStatusProvider newInstance() {
        return new UiPageTabStatusProvider();
    }
}
