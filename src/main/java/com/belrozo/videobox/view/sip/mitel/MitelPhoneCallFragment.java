/*
 * Screen of the route /videobox/fragment/MitelPhoneCall: RouteCenter.navigate shows it in
 * SimpleActivity. Its nested provider is registered in the services table.
 */
package com.belrozo.videobox.view.sip.mitel;

import androidx.fragment.app.Fragment;

import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;

public class MitelPhoneCallFragment extends Fragment {

    /**
     * Provider registered under PathReplaceInterceptorRegisterService at
     * /videobox/service/pathReplaceForMitelPhoneCall; MitelPhoneCallPathReplaceFactory makes it.
     */
    public static class MitelPhoneCallPathReplaceService implements PathReplaceInterceptorRegisterService {
    }
}
