/*
 * Supplies UiNavigationServiceImpl objects through ServiceFactory, building a new instance on each
 * newInstance call with no caching.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.provider.UiNavigationServiceImpl;

import us.zoom.model.ServiceFactory;

public class UiNavigationServiceFactory implements ServiceFactory<UiNavigationServiceImpl> {

    @Override
    public UiNavigationServiceImpl newInstance() {
        return new UiNavigationServiceImpl();
    }
}
