/*
 * Supplies ZmScheduleServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.schedule.ZmScheduleServiceImpl;

public class ZmScheduleServiceImplFactory implements ServiceFactory<ZmScheduleServiceImpl> {

    @Override
    public ZmScheduleServiceImpl newInstance() {
        return new ZmScheduleServiceImpl();
    }
}
