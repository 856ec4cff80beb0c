/*
 * Supplies RemoteControlHostImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.conference.service.RemoteControlHostImpl;
import us.zoom.model.ServiceFactory;

public class RemoteControlHostImplFactory implements ServiceFactory<RemoteControlHostImpl> {

    @Override
    public RemoteControlHostImpl newInstance() {
        return new RemoteControlHostImpl();
    }
}
