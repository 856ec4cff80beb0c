/*
 * Supplies ZmPreMeetingServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.premeeting.ZmPreMeetingServiceImpl;

public class ZmPreMeetingServiceImplFactory implements ServiceFactory<ZmPreMeetingServiceImpl> {

    @Override
    public ZmPreMeetingServiceImpl newInstance() {
        return new ZmPreMeetingServiceImpl();
    }
}
