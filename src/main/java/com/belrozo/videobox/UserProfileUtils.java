/*
 * Returns the user profile from the ZmPTApp user app, looked up again on each call.
 */
package com.belrozo.videobox;

import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.ptapp.ZmPTApp;

public final class UserProfileUtils {
    public static PTUserProfile getUserProfile() {
        return ZmPTApp.getInstance().getUserApp().getUserProfile();
    }
}
