/*
 * Supplies ZmZappInternalConfServiceImpl objects through ServiceFactory; each newInstance call
 * constructs a separate instance and the factory keeps none.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zapp.ZmZappInternalConfServiceImpl;

public class ZmZappInternalConfServiceFactory implements ServiceFactory<ZmZappInternalConfServiceImpl> {

    @Override
    public ZmZappInternalConfServiceImpl newInstance() {
        return new ZmZappInternalConfServiceImpl();
    }
}
