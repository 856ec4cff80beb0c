/*
 * Supplies IMCommentsFragmentNavProvider objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zimmsg.provider.fragmentnav.IMCommentsFragmentNavProvider;

public class IMCommentsFragmentNavProviderFactory implements ServiceFactory<IMCommentsFragmentNavProvider> {

    @Override
    public IMCommentsFragmentNavProvider newInstance() {
        return new IMCommentsFragmentNavProvider();
    }
}
