/*
 * Whether the user has accessibility (a screen reader) turned on.
 */
package us.zoom.libtools.utils;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.Nullable;

public class ZmAccessibilityUtils {

    public static boolean isAccessibilityEnabled(@Nullable Context context) {
        // Without a context there is no service to ask, so accessibility counts as off.
        if (context == null) {
            return false;
        }
        // A missing accessibility service also counts as off, rather than failing.
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }
}
