/*
 * Supplies ZmVideoBoxServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.ZmVideoBoxServiceImpl;
import us.zoom.model.ServiceFactory;

public class ZmVideoBoxServiceImplFactory implements ServiceFactory<ZmVideoBoxServiceImpl> {

    @Override
    public ZmVideoBoxServiceImpl newInstance() {
        return new ZmVideoBoxServiceImpl();
    }
}
