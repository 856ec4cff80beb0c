/*
 * Registers the tasks group's service provider, its main fragment and a provider nested in that
 * fragment into the route map under group "zoomtasks".
 */
package us.zoom.bridge.routes;

import java.util.Map;

import us.zoom.bridge.template.IRouteGroup;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;
import us.zoom.zoomtasks.ZmPTTasksServiceImpl;
import us.zoom.zoomtasks.ui.ZmTasksFragment;

public class bridge$$Group$$zoomtasks$$richsdk implements IRouteGroup {
    @Override
    public void load(Map<String, ZmRouterInfo> routeMap) {
        routeMap.put("/zoomtasks/PTTasksService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPTTasksServiceImpl.class, "/zoomtasks/PTTasksService", "zoomtasks", null));
        routeMap.put("/zoomtasks/fragment/zoomTasksMain", ZmRouterInfo.build(ZmRouterType.FRAGMENT, ZmTasksFragment.class, "/zoomtasks/fragment/zoomTasksMain", "zoomtasks", null));
        // The provider under this path is the class nested in ZmTasksFragment, which ties it to
        // the fragment route above.
        routeMap.put("/zoomtasks/service/pathReplaceForZoomTasks", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmTasksFragment.ZoomTasksService.class, "/zoomtasks/service/pathReplaceForZoomTasks", "zoomtasks", null));
    }
}
