/*
 * Screen of the route /zmsg/fragment/commentsInIm: RouteCenter.navigate shows it in SimpleActivity.
 * Its nested provider is registered in the services table.
 */
package us.zoom.zimmsg.fragment;

import androidx.fragment.app.Fragment;

import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;

public class IMCommentsFragment extends Fragment {

    /**
     * Provider registered under PathReplaceInterceptorRegisterService at
     * /zmsg/service/pathReplaceForCommentsInIm; IMCommentsPathReplaceFactory makes it.
     */
    public static class IMCommentsPathReplaceService implements PathReplaceInterceptorRegisterService {
    }
}
