/*
 * Screen of the route /frontline/fragment/flwShifts: RouteCenter.navigate shows it in
 * SimpleActivity. Its nested provider is registered in the services table.
 */
package us.zoom.frontline.fragment.shifts;

import androidx.fragment.app.Fragment;

import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;

public class ZmFrontLineShiftsFragment extends Fragment {

    /**
     * Provider registered under PathReplaceInterceptorRegisterService at
     * /frontline/service/pathReplaceForShifts; ZmShiftsPathReplaceFactory makes it.
     */
    public static class ZmShiftsPathReplaceService implements PathReplaceInterceptorRegisterService {
    }
}
