/*
 * Provider of IZmSignService: the bridge's services table registers it at
 * /zsignin/service/ZmSignInService, and ZmSignInServiceImplFactory makes it.
 */
package com.belrozo.videobox.signin;

import us.zoom.module.api.sign.LoginApp;

import us.zoom.module.api.sign.IZmSignService;

public class ZmSignInServiceImpl implements IZmSignService {

    @Override
    public LoginApp getLoginApp() {
        return LoginApp.getInstance();
    }

    @Override
    public boolean isIntuneFetchingToken() {
        return us.zoom.intunelib.MSALUtil.isFetchingToken();
    }

    @Override
    public boolean isMultipleAccountsSwitchDisabled() {
        return LoginApp.getInstance().isMultipleAccountsSwitchDisabled();
    }
}
