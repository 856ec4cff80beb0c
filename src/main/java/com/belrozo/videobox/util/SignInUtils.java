/*
 * Sign-in progress flags of the app, per sign-in type, in the app preferences.
 */
package com.belrozo.videobox.util;

import us.zoom.libtools.storage.PreferenceUtil;

public class SignInUtils {

    public static void setSignInState(int type, boolean signingIn) {
        PreferenceUtil.saveBooleanValue("sign_in_state_" + type, signingIn);
    }
}
