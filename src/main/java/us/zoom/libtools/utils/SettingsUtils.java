/*
 * Opens the system settings pages the app sends the user to: this app's details page (to grant a
 * permission refused for good) and the location settings. Both start a new task, so any context
 * may ask.
 */
package us.zoom.libtools.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

public class SettingsUtils {

    public static void openAppSettings(@NonNull Context context, @NonNull String packageName) {
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null)));
    }

    public static void openLocationSettings(@NonNull Context context) {
        start(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ZmExceptionReporter.report(e);
        }
    }
}
