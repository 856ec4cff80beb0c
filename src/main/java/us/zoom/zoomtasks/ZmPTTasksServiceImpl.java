/*
 * Provider of IZoomTasksService: the bridge's services table registers it at
 * /zoomtasks/PTTasksService, and ZmPTTasksServiceImplFactory makes it.
 */
package us.zoom.zoomtasks;

import us.zoom.module.api.zoomtasks.IZoomTasksService;

public class ZmPTTasksServiceImpl implements IZoomTasksService {
}
