/*
 * Whether a system settings screen can be opened on this device.
 */
package us.zoom.libtools.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class ZmSystemSettingsUtils {

    /**
     * Whether the system notification filter screen exists.
     *
     * @param exported true to count only a screen other apps may open
     */
    public static boolean canOpenNotificationFilter(@NonNull Context context, boolean exported) {
        Intent intent = new Intent().setComponent(new ComponentName("com.android.settings",
                "com.android.settings.Settings$NotificationFilterActivity"));
        android.content.pm.ActivityInfo info = intent.resolveActivityInfo(context.getPackageManager(), 0);
        return info != null && (!exported || info.exported);
    }
}
