/*
 * Screen of the route /zra/fragment/main: RouteCenter.navigate shows it in SimpleActivity.
 * Its nested provider is registered in the services table.
 */
package us.zoom.revenueaccelerator.ui;

import androidx.fragment.app.Fragment;

import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;

public class ZoomRevenueAcceleratorFragment extends Fragment {

    /**
     * Provider registered under PathReplaceInterceptorRegisterService at
     * /zra/service/pathreplaceformain; ZMMailPathReplaceFactory makes it.
     */
    public static class ZMMailPathReplaceService implements PathReplaceInterceptorRegisterService {
    }
}
