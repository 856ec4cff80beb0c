/*
 * Supplies UiUriAssembleProvider objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.provider.navigation.UiUriAssembleProvider;
import us.zoom.model.ServiceFactory;

public class UiUriAssembleProviderFactory implements ServiceFactory<UiUriAssembleProvider> {

    @Override
    public UiUriAssembleProvider newInstance() {
        return new UiUriAssembleProvider();
    }
}
