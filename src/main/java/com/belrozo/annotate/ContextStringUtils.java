/*
 * Reads a formatted string resource from a context.
 */
package com.belrozo.annotate;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public class ContextStringUtils {

    @NonNull
    public static String getString(@NonNull Context context, @StringRes int resId, Object... args) {
        return context.getString(resId, args);
    }
}
