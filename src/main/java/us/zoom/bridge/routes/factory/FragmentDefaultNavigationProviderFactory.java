/*
 * Supplies FragmentDefaultNavigationProvider objects through ServiceFactory, constructing a new one
 * per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zmsg.provider.FragmentDefaultNavigationProvider;

public class FragmentDefaultNavigationProviderFactory implements ServiceFactory<FragmentDefaultNavigationProvider> {

    @Override
    public FragmentDefaultNavigationProvider newInstance() {
        return new FragmentDefaultNavigationProvider();
    }
}
