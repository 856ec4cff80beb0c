/*
 * Supplies NavigationExecutorForMobile objects through ServiceFactory; every newInstance call
 * builds a new executor, and the factory holds no state.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.provider.NavigationExecutorForMobile;

import us.zoom.model.ServiceFactory;

public class NavigationExecutorForMobileFactory implements ServiceFactory<NavigationExecutorForMobile> {

    @Override
    public NavigationExecutorForMobile newInstance() {
        return new NavigationExecutorForMobile();
    }
}
