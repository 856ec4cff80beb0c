/*
 * Meeting settings kept in the app preferences: how long a chosen virtual background stays
 * (0 for all meetings, 1 only for the current meeting).
 */
package com.belrozo.videobox.utils;

import us.zoom.libtools.storage.PreferenceUtil;

public class ConfSettingsUtils {

    public static int getVirtualBackgroundLifecycle() {
        return PreferenceUtil.readIntValue("virtual_background_lifecycle", 0);
    }

    public static void setVirtualBackgroundLifecycle(int lifecycle) {
        PreferenceUtil.saveIntValue("virtual_background_lifecycle", lifecycle);
    }
}
