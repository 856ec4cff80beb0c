/*
 * Supplies ActivityNavigationProvider objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.provider.ActivityNavigationProvider;
import us.zoom.model.ServiceFactory;

public class ActivityNavigationProviderFactory implements ServiceFactory<ActivityNavigationProvider> {

    @Override
    public ActivityNavigationProvider newInstance() {
        return new ActivityNavigationProvider();
    }
}
