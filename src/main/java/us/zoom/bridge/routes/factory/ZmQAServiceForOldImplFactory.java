/*
 * Supplies ZmQAServiceForOldImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.ZmQAServiceForOldImpl;
import us.zoom.model.ServiceFactory;

public class ZmQAServiceForOldImplFactory implements ServiceFactory<ZmQAServiceForOldImpl> {

    @Override
    public ZmQAServiceForOldImpl newInstance() {
        return new ZmQAServiceForOldImpl();
    }
}
