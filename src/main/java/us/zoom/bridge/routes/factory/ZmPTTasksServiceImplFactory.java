/*
 * Supplies ZmPTTasksServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zoomtasks.ZmPTTasksServiceImpl;

public class ZmPTTasksServiceImplFactory implements ServiceFactory<ZmPTTasksServiceImpl> {

    @Override
    public ZmPTTasksServiceImpl newInstance() {
        return new ZmPTTasksServiceImpl();
    }
}
