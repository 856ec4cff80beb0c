/*
 * Supplies ZmTasksFragment.ZoomTasksService objects through ServiceFactory, constructing a new one
 * per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zoomtasks.ui.ZmTasksFragment;

public class ZoomTasksServiceFactory implements ServiceFactory<ZmTasksFragment.ZoomTasksService> {

    @Override
    public ZmTasksFragment.ZoomTasksService newInstance() {
        return new ZmTasksFragment.ZoomTasksService();
    }
}
