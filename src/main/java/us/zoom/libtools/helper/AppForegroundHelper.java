/*
 * Tells whether the app is in the foreground: one of its screens is resumed.
 */
package us.zoom.libtools.helper;

import androidx.annotation.NonNull;

import us.zoom.uicommon.activity.ZMActivity;

public class AppForegroundHelper {

    private static final AppForegroundHelper sInstance = new AppForegroundHelper();

    @NonNull
    public static AppForegroundHelper getInstance() {
        return sInstance;
    }

    public boolean isInFront() {
        ZMActivity front = ZMActivity.getFrontActivity();
        return front != null && front.isActive();
    }
}
