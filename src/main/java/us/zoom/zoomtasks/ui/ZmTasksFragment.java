/*
 * Screen of the route /zoomtasks/fragment/zoomTasksMain: RouteCenter.navigate shows it in
 * SimpleActivity. Its nested provider is registered in the services table.
 */
package us.zoom.zoomtasks.ui;

import androidx.fragment.app.Fragment;

import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;

public class ZmTasksFragment extends Fragment {

    /**
     * Provider registered under PathReplaceInterceptorRegisterService at
     * /zoomtasks/service/pathReplaceForZoomTasks; ZoomTasksServiceFactory makes it.
     */
    public static class ZoomTasksService implements PathReplaceInterceptorRegisterService {
    }
}
