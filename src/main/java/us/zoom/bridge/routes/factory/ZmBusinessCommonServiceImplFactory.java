/*
 * Supplies ZmBusinessCommonServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.ZmBusinessCommonServiceImpl;
import us.zoom.model.ServiceFactory;

public class ZmBusinessCommonServiceImplFactory implements ServiceFactory<ZmBusinessCommonServiceImpl> {

    @Override
    public ZmBusinessCommonServiceImpl newInstance() {
        return new ZmBusinessCommonServiceImpl();
    }
}
