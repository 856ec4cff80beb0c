/*
 * Screen of the route /videobox/fragment/myprofile: RouteCenter.navigate shows it in
 * SimpleActivity. Its nested provider is registered in the services table.
 */
package com.belrozo.videobox.fragment;

import androidx.fragment.app.Fragment;

import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;

public class MyProfileFragment extends Fragment {

    /**
     * Provider registered under PathReplaceInterceptorRegisterService at
     * /videobox/service/pathReplaceForMyProfile; MyProfilePathReplaceFactory makes it.
     */
    public static class MyProfilePathReplaceService implements PathReplaceInterceptorRegisterService {
    }
}
