/*
 * Stands in for the native PT (main) engine app: its common part (device capabilities) and its user
 * part (the signed-in user's profile).
 */
package com.belrozo.videobox.ptapp;

import androidx.annotation.NonNull;

public class ZmPTApp {

    private static final ZmPTApp sInstance = new ZmPTApp();

    private final CommonApp mCommonApp = new CommonApp();
    private final UserApp mUserApp = new UserApp();

    @NonNull
    public static ZmPTApp getInstance() {
        return sInstance;
    }

    @NonNull
    public CommonApp getCommonApp() {
        return mCommonApp;
    }

    @NonNull
    public UserApp getUserApp() {
        return mUserApp;
    }

    /** The sign-in app (the one sign-in stand-in, also reached through the sign service). */
    @NonNull
    public us.zoom.module.api.sign.LoginApp getLoginApp() {
        return us.zoom.module.api.sign.LoginApp.getInstance();
    }

    private final ConfApp mConfApp = new ConfApp();

    @NonNull
    public ConfApp getConfApp() {
        return mConfApp;
    }
}
