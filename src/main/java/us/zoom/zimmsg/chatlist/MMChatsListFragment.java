/*
 * Screen of the route /zmsg/fragment/chatsList: RouteCenter.navigate shows it in SimpleActivity.
 * Its nested provider is registered in the services table.
 */
package us.zoom.zimmsg.chatlist;

import androidx.fragment.app.Fragment;

import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;

public class MMChatsListFragment extends Fragment {

    /**
     * Provider registered under PathReplaceInterceptorRegisterService at
     * /zmsg/service/pathReplaceForChatsList; MMChatsListPathReplaceFactory makes it.
     */
    public static class MMChatsListPathReplaceService implements PathReplaceInterceptorRegisterService {
    }
}
