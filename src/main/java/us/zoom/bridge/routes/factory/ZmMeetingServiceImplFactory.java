/*
 * Supplies ZmMeetingServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.conference.service.ZmMeetingServiceImpl;
import us.zoom.model.ServiceFactory;

public class ZmMeetingServiceImplFactory implements ServiceFactory<ZmMeetingServiceImpl> {

    @Override
    public ZmMeetingServiceImpl newInstance() {
        return new ZmMeetingServiceImpl();
    }
}
