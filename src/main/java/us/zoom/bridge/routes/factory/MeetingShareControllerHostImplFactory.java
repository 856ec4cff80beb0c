/*
 * Supplies MeetingShareControllerHostImpl objects through ServiceFactory, constructing a new one
 * per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.conference.service.MeetingShareControllerHostImpl;
import us.zoom.model.ServiceFactory;

public class MeetingShareControllerHostImplFactory implements ServiceFactory<MeetingShareControllerHostImpl> {

    @Override
    public MeetingShareControllerHostImpl newInstance() {
        return new MeetingShareControllerHostImpl();
    }
}
