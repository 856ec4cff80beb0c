/*
 * Screen of the route /videobox/fragment/meetingSettings, the meeting settings page: RouteCenter.navigate shows it in
 * SimpleActivity. Its nested provider is registered in the services table.
 */
package com.belrozo.videobox.fragment.tablet.settings;

import com.belrozo.videobox.fragment.SettingMeetingPageFragment;

import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;

public class ZmNewSettingMeetingDialogFragment extends SettingMeetingPageFragment {

    /**
     * Provider registered under PathReplaceInterceptorRegisterService at
     * /videobox/service/pathReplaceForNewSettingMeetingDialog;
     * NewSettingMeetingDialogPathReplaceFactory makes it.
     */
    public static class ZmNewSettingMeetingDialogPathReplaceService implements PathReplaceInterceptorRegisterService {
    }
}
