/*
 * Screen of the route /videobox/fragment/phonePBXTab: RouteCenter.navigate shows it in
 * SimpleActivity. Its nested provider is registered in the services table.
 */
package com.belrozo.videobox.view.sip;

import androidx.fragment.app.Fragment;

import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;

public class PhonePBXTabFragment extends Fragment {

    /**
     * Provider registered under PathReplaceInterceptorRegisterService at
     * /videobox/service/pathReplaceForPhonePBXTab; PhonePBXTabPathReplaceFactory makes it.
     */
    public static class PhonePBXTabPathReplaceService implements PathReplaceInterceptorRegisterService {
    }
}
