/*
 * Supplies UiRouterNavigationPermissionProviderCheck objects through ServiceFactory; each
 * newInstance call returns a newly constructed checker, so callers never share one through this
 * factory.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.provider.UiRouterNavigationPermissionProviderCheck;

import us.zoom.model.ServiceFactory;

public class UiRouterNavigationPermissionProviderCheckFactory implements ServiceFactory<UiRouterNavigationPermissionProviderCheck> {

    @Override
    public UiRouterNavigationPermissionProviderCheck newInstance() {
        return new UiRouterNavigationPermissionProviderCheck();
    }
}
