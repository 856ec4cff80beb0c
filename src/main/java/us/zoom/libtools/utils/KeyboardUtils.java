/*
 * Hides the soft keyboard through the input method service. The view gives the window whose
 * keyboard is hidden; nothing is done without one.
 */
package us.zoom.libtools.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

public class KeyboardUtils {

    /** Hides the keyboard of the view's window; implicitOnly keeps one the user opened himself. */
    public static void hideSoftKeyboard(@Nullable View view, boolean implicitOnly) {
        if (view != null) {
            hideSoftKeyboard(view.getContext(), view, implicitOnly ? InputMethodManager.HIDE_IMPLICIT_ONLY : 0);
        }
    }

    /** flags are InputMethodManager's hide flags (0 or HIDE_IMPLICIT_ONLY). */
    public static void hideSoftKeyboard(@Nullable Context context, @Nullable View view, int flags) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
        }
    }

    /** Hides the keyboard of the activity's window. */
    public static void hideKeyboard(@Nullable android.app.Activity activity) {
        if (activity != null) {
            hideSoftKeyboard(activity, activity.getWindow().getDecorView(), 0);
        }
    }
}
