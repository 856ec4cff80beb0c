/*
 * Stands in for the engine's access to the user settings object (PTSettingHelper).
 */
package com.belrozo.videobox.common.user;

import androidx.annotation.Nullable;

public class PTSettingHelperProvider {

    @Nullable
    public static PTSettingHelper getSettingHelper() {
        return PTSettingHelper.getInstance();
    }
}
