/*
 * Returns the user setting from the ZmPTApp user app, looked up again on each call.
 */
package com.belrozo.videobox;

import com.belrozo.videobox.common.user.PTUserSetting;
import com.belrozo.videobox.ptapp.ZmPTApp;

public final class UserSettingUtils {
    public static PTUserSetting getUserSetting() {
        return ZmPTApp.getInstance().getUserApp().getUserSetting();
    }
}
