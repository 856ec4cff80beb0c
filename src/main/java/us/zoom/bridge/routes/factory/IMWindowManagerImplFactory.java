/*
 * Supplies IMWindowManagerImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.provider.IMWindowManagerImpl;
import us.zoom.model.ServiceFactory;

public class IMWindowManagerImplFactory implements ServiceFactory<IMWindowManagerImpl> {

    @Override
    public IMWindowManagerImpl newInstance() {
        return new IMWindowManagerImpl();
    }
}
