/*
 * Screen of the route /videobox/fragment/settingAbout: RouteCenter.navigate shows it in
 * SimpleActivity. Its nested provider is registered in the services table.
 */
package com.belrozo.videobox.fragment;

import androidx.fragment.app.Fragment;

import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;

public class SettingAboutFragment extends Fragment {

    /**
     * Provider registered under PathReplaceInterceptorRegisterService at
     * /videobox/service/pathReplaceForSettingAbout; SettingAboutPathReplaceServiceFactory makes it.
     */
    public static class SettingAboutPathReplaceService implements PathReplaceInterceptorRegisterService {
    }
}
