/*
 * Supplies NavigationExecutorForTablet objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.provider.NavigationExecutorForTablet;
import us.zoom.model.ServiceFactory;

public class NavigationExecutorForTabletFactory implements ServiceFactory<NavigationExecutorForTablet> {

    @Override
    public NavigationExecutorForTablet newInstance() {
        return new NavigationExecutorForTablet();
    }
}
