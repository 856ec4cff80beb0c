/*
 * Screen of the route /zapp/fragment/confzapp: RouteCenter.navigate shows it in SimpleActivity.
 * Its nested provider is registered in the services table.
 */
package us.zoom.zapp.fragment;

import androidx.fragment.app.Fragment;

import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;

public class ZappFragment extends Fragment {

    /**
     * Provider registered under PathReplaceInterceptorRegisterService at
     * /zapp/service/pathReplaceForConfZapp; ZappPathReplaceFactory makes it.
     */
    public static class ZappPathReplaceService implements PathReplaceInterceptorRegisterService {
    }
}
