/*
 * Sizes for pages shown in a window: a share of the screen's smaller side.
 */
package us.zoom.libtools.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

public class ZmBrowserUtils {

    public static int getScaledSize(@NonNull Context context, float ratio) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (Math.min(dm.widthPixels, dm.heightPixels) * ratio);
    }

    /** Opens url in the browser; a blank url or no context does nothing. */
    public static void openUrl(@androidx.annotation.Nullable Context context, @androidx.annotation.Nullable String url) {
        if (context == null || url == null || url.trim().isEmpty()) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException ignored) {
            // no browser on the device
        }
    }

    /** A large screen: the smaller side is at least 600 dp. */
    public static boolean isLargeScreen(@NonNull Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
