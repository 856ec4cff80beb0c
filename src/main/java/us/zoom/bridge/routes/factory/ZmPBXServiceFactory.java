/*
 * Supplies ZmPBXServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.ZmPBXServiceImpl;
import us.zoom.model.ServiceFactory;

public class ZmPBXServiceFactory implements ServiceFactory<ZmPBXServiceImpl> {

    @Override
    public ZmPBXServiceImpl newInstance() {
        return new ZmPBXServiceImpl();
    }
}
