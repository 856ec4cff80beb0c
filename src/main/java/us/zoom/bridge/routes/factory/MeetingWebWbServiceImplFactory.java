/*
 * Supplies MeetingWebWbServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.webwb.module.MeetingWebWbServiceImpl;
import us.zoom.model.ServiceFactory;

public class MeetingWebWbServiceImplFactory implements ServiceFactory<MeetingWebWbServiceImpl> {

    @Override
    public MeetingWebWbServiceImpl newInstance() {
        return new MeetingWebWbServiceImpl();
    }
}
