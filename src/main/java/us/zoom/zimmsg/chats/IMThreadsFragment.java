/*
 * Screen of the route /zmsg/fragment/threadInIm: RouteCenter.navigate shows it in SimpleActivity.
 * Its nested provider is registered in the services table.
 */
package us.zoom.zimmsg.chats;

import androidx.fragment.app.Fragment;

import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;

public class IMThreadsFragment extends Fragment {

    /**
     * Provider registered under PathReplaceInterceptorRegisterService at
     * /zmsg/service/pathReplaceForThreadsInIm; IMThreadsPathReplaceFactory makes it.
     */
    public static class IMThreadsPathReplaceService implements PathReplaceInterceptorRegisterService {
    }
}
