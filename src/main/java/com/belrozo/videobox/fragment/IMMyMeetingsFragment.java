/*
 * Screen of the route /zschedule/fragment/imMyMeeting: RouteCenter.navigate shows it in
 * SimpleActivity. Its nested provider is registered in the services table.
 */
package com.belrozo.videobox.fragment;

import androidx.fragment.app.Fragment;

import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;

public class IMMyMeetingsFragment extends Fragment {

    /**
     * Provider registered under PathReplaceInterceptorRegisterService at
     * /zschedule/service/pathReplaceForIMMyMeeting; IMMyMeetingPathReplaceFactory makes it.
     */
    public static class IMMyMeetingPathReplaceService implements PathReplaceInterceptorRegisterService {
    }
}
