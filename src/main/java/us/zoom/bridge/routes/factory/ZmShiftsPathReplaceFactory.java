/*
 * Supplies ZmFrontLineShiftsFragment.ZmShiftsPathReplaceService objects through ServiceFactory,
 * constructing a new one per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.frontline.fragment.shifts.ZmFrontLineShiftsFragment;
import us.zoom.model.ServiceFactory;

public class ZmShiftsPathReplaceFactory implements ServiceFactory<ZmFrontLineShiftsFragment.ZmShiftsPathReplaceService> {

    @Override
    public ZmFrontLineShiftsFragment.ZmShiftsPathReplaceService newInstance() {
        return new ZmFrontLineShiftsFragment.ZmShiftsPathReplaceService();
    }
}
