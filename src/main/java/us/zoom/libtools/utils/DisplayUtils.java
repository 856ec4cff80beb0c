/*
 * Converts density-independent pixels to pixels of the context's screen.
 */
package us.zoom.libtools.utils;

import android.content.Context;

import androidx.annotation.Nullable;

public class DisplayUtils {

    /** Rounded to the nearest pixel; 0 without a context. */
    public static int dpToPx(@Nullable Context context, float dp) {
        if (context == null) {
            return 0;
        }
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dip2px(@Nullable Context context, float dp) {
        return dpToPx(context, dp);
    }
}
