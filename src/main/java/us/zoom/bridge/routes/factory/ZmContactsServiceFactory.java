/*
 * Supplies ZmContactsServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.ZmContactsServiceImpl;
import us.zoom.model.ServiceFactory;

public class ZmContactsServiceFactory implements ServiceFactory<ZmContactsServiceImpl> {

    @Override
    public ZmContactsServiceImpl newInstance() {
        return new ZmContactsServiceImpl();
    }
}
