/*
 * Supplies ZmFrontLineTodayFragment.ZmTodayPathReplaceService objects through ServiceFactory,
 * constructing a new one per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.frontline.fragment.today.ZmFrontLineTodayFragment;
import us.zoom.model.ServiceFactory;

public class ZmTodayPathReplaceFactory implements ServiceFactory<ZmFrontLineTodayFragment.ZmTodayPathReplaceService> {

    @Override
    public ZmFrontLineTodayFragment.ZmTodayPathReplaceService newInstance() {
        return new ZmFrontLineTodayFragment.ZmTodayPathReplaceService();
    }
}
