/*
 * Sets the animation of an activity's next transition.
 */
package com.belrozo.videobox.utils;

import android.app.Activity;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;

public class ActivityAnimUtils {

    public static void overridePendingTransition(@NonNull Activity activity, @AnimRes int enter, @AnimRes int exit) {
        activity.overridePendingTransition(enter, exit);
    }
}
