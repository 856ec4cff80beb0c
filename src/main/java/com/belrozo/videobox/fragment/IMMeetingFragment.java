/*
 * Screen of the route /zschedule/fragment/imMeeting: RouteCenter.navigate shows it in
 * SimpleActivity. Its nested provider is registered in the services table.
 */
package com.belrozo.videobox.fragment;

import androidx.fragment.app.Fragment;

import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;

public class IMMeetingFragment extends Fragment {

    /**
     * Provider registered under PathReplaceInterceptorRegisterService at
     * /zschedule/service/pathReplaceForIMMeeting; IMMeetingPathReplaceFactory makes it.
     */
    public static class IMMeetingPathReplaceService implements PathReplaceInterceptorRegisterService {
    }
}
