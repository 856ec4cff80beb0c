/*
 * Implements IIntuneLoginAssistant by forwarding to the login app from ZmPTApp and to the
 * application instance. verifyIntuneToken sends MSALUtil.getToken() with a fixed request tag and
 * logs the return value. handleIntuneTokenVerification has an empty body.
 */
package com.belrozo.videobox;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.core.helper.ZmLog;
import us.zoom.intunelib.IIntuneLoginAssistant;
import us.zoom.intunelib.MSALUtil;
import us.zoom.uicommon.activity.ZMActivity;

public class IntuneLoginAssistantImpl implements IIntuneLoginAssistant {
    private static final String LOG_TAG = "ZmIntuneLoginAssistant";

    @NonNull
    public Context getGlobalContext() {
        return VideoBoxApplication.getNonNullInstance();
    }

    public void handleIntuneTokenVerification(@Nullable Activity activity, @Nullable String str, long j) {
    }

    public void loginMicrosoftWithToken(@Nullable String str) {
        ZmPTApp.getInstance().getLoginApp().loginMicrosoftWithToken(str);
    }

    public void onLoginInterrupted() {
        ZMActivity frontActivity = ZMActivity.getFrontActivity();
        // instanceof is false for null, so with no front activity nothing happens.
        if (frontActivity instanceof LoginActivity) {
            frontActivity.onBackPressed();
        }
    }

    public void verifyIntuneToken() {
        ZmLog.info(LOG_TAG, "onTokenReady(), verifyIntuneToken: ret = [" + ZmPTApp.getInstance().getLoginApp().verifyIntuneToken(MSALUtil.getToken(), "ZoomIntuneLoginRequest") + "]");
    }
}
