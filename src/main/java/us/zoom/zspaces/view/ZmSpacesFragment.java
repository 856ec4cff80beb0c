/*
 * Screen of the route /zspaces/fragment/zspacesMainV2: RouteCenter.navigate shows it in
 * SimpleActivity. Its nested provider is registered in the services table.
 */
package us.zoom.zspaces.view;

import androidx.fragment.app.Fragment;

import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;

public class ZmSpacesFragment extends Fragment {

    /**
     * Provider registered under PathReplaceInterceptorRegisterService at
     * /zspaces/service/pathReplaceForZspacesMain; ZMWorkspacePathReplaceFactory makes it.
     */
    public static class ZMWorkspacePathReplaceService implements PathReplaceInterceptorRegisterService {
    }
}
