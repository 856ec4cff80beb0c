/*
 * Stands in for the PT engine's user app: the signed-in user's profile.
 */
package com.belrozo.videobox.ptapp;

import androidx.annotation.NonNull;

import com.belrozo.videobox.common.user.PTUserProfile;

/**
 * Returns the same profile and setting objects, created with it, on every call.
 */
public class UserApp {

    private final PTUserProfile mUserProfile = new PTUserProfile();

    @NonNull
    public PTUserProfile getUserProfile() {
        return mUserProfile;
    }

    private final com.belrozo.videobox.common.user.PTUserSetting mUserSetting =
            new com.belrozo.videobox.common.user.PTUserSetting();

    @NonNull
    public com.belrozo.videobox.common.user.PTUserSetting getUserSetting() {
        return mUserSetting;
    }
}
