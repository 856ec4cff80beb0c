/*
 * Screen of the route /clips/fragment/clipsViewer: RouteCenter.navigate shows it in SimpleActivity.
 * Its nested provider is registered in the services table.
 */
package us.zoom.zclips.viewer.entrance;

import androidx.fragment.app.Fragment;

import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;

public class ZClipsViewerEntryFragment extends Fragment {

    /**
     * Provider registered under PathReplaceInterceptorRegisterService at
     * /clips/service/pathReplaceForclipsViewer; ZClipsViewerEntryFactory makes it.
     */
    public static class ZClipsViewerEntry implements PathReplaceInterceptorRegisterService {
    }
}
