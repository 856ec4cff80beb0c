/*
 * Supplies UIRouterV2Provider objects through ServiceFactory; every newInstance call constructs a
 * new one and nothing is cached.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.provider.UIRouterV2Provider;

import us.zoom.model.ServiceFactory;

public class UiRouterV2ProviderFactory implements ServiceFactory<UIRouterV2Provider> {

    @Override
    public UIRouterV2Provider newInstance() {
        return new UIRouterV2Provider();
    }
}
