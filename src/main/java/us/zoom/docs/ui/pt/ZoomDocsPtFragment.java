/*
 * Screen of the route /zoomdocs/fragment/main: RouteCenter.navigate shows it in SimpleActivity.
 * Its nested provider is registered in the services table.
 */
package us.zoom.docs.ui.pt;

import androidx.fragment.app.Fragment;

import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;

public class ZoomDocsPtFragment extends Fragment {

    /**
     * Provider registered under PathReplaceInterceptorRegisterService at
     * /zoomdocs/service/pathReplaceForDocsMain; ZoomDocsPathReplaceFactory makes it.
     */
    public static class ZoomDocsPathReplaceService implements PathReplaceInterceptorRegisterService {
    }
}
