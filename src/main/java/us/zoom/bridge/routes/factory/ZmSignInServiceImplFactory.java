/*
 * Supplies ZmSignInServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.signin.ZmSignInServiceImpl;
import us.zoom.model.ServiceFactory;

public class ZmSignInServiceImplFactory implements ServiceFactory<ZmSignInServiceImpl> {

    @Override
    public ZmSignInServiceImpl newInstance() {
        return new ZmSignInServiceImpl();
    }
}
