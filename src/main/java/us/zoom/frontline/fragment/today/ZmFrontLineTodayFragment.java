/*
 * Screen of the route /frontline/fragment/flwToday: RouteCenter.navigate shows it in
 * SimpleActivity. Its nested provider is registered in the services table.
 */
package us.zoom.frontline.fragment.today;

import androidx.fragment.app.Fragment;

import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;

public class ZmFrontLineTodayFragment extends Fragment {

    /**
     * Provider registered under PathReplaceInterceptorRegisterService at
     * /frontline/service/pathReplaceForToday; ZmTodayPathReplaceFactory makes it.
     */
    public static class ZmTodayPathReplaceService implements PathReplaceInterceptorRegisterService {
    }
}
