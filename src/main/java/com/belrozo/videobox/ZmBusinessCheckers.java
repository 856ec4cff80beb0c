/*
 * The app's answers to the business checkers the common code holds (Business{,PT,Conf}ProxyMgr),
 * installed when the app starts: sign-in state from the sign-in app, meeting connection and PT
 * mainboard from the application, and this object as the business proxies. The app has no chat
 * file view of its own, so it makes none.
 */
package com.belrozo.videobox;

import android.content.Context;

import androidx.annotation.Nullable;

import us.zoom.business.model.BusinessProxy;
import us.zoom.business.model.ConfChecker;
import us.zoom.business.model.MeetingBusinessProxy;
import us.zoom.business.model.PTChecker;
import us.zoom.business.model.ProxyChecker;
import us.zoom.module.api.sign.LoginApp;

public class ZmBusinessCheckers implements ConfChecker, PTChecker, ProxyChecker, BusinessProxy, MeetingBusinessProxy {

    @Override
    public boolean isWebSignedOn() {
        return LoginApp.getInstance().isWebSignedOn();
    }

    @Override
    public boolean hasConfConnect() {
        return VideoBoxApplication.getNonNullInstance().isConfProcessRunning();
    }

    @Override
    public void checkAndInitPTMainboard() {
        VideoBoxApplication.getNonNullInstance().connectPTService();
    }

    @Override
    public MeetingBusinessProxy getMeetingBusinessProxy() {
        return this;
    }

    @Override
    public BusinessProxy getBusinessProxy() {
        return this;
    }

    @Nullable
    @Override
    public Object createZoomFileView(Context context) {
        return null;
    }
}
