/*
 * Keyboard handling for a screen: hides the soft keyboard of a view's window, or of whatever view of
 * the activity has the focus.
 */
package us.zoom.libtools.utils;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

public class ActivityUtils {

    public static void hideSoftKeyboard(@Nullable Activity activity, @Nullable View view, int flags) {
        KeyboardUtils.hideSoftKeyboard(activity, view, flags);
    }

    public static void hideSoftKeyboard(@Nullable Activity activity) {
        if (activity != null) {
            hideSoftKeyboard(activity, activity.getWindow().getDecorView(), 0);
        }
    }

    public static void hideKeyboard(@Nullable Activity activity, @Nullable View view) {
        hideSoftKeyboard(activity, view, 0);
    }

    public static void dismissKeyboard(@Nullable Activity activity) {
        hideSoftKeyboard(activity);
    }
}
