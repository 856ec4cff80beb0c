/*
 * Supplies UiRouterServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.provider.UiRouterServiceImpl;
import us.zoom.model.ServiceFactory;

public class UiRouterServiceImplFactory implements ServiceFactory<UiRouterServiceImpl> {

    @Override
    public UiRouterServiceImpl newInstance() {
        return new UiRouterServiceImpl();
    }
}
