/*
 * String checks shared by the whole app. Null and empty count alike wherever a method speaks of
 * "empty", and comparisons treat two nulls (or null and "") as the same text.
 */
package us.zoom.libtools.utils;

import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StringUtils {

    public static boolean isEmptyOrNull(@Nullable String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(@Nullable CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** Null and "" are the same text here. */
    public static boolean isSameString(@Nullable String a, @Nullable String b) {
        return safeString(a).equals(safeString(b));
    }

    @NonNull
    public static String safeString(@Nullable String s) {
        return s == null ? "" : s;
    }

    public static boolean isValidEmail(@Nullable String email) {
        return !isEmptyOrNull(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Joins two parts with nothing between them; a null part counts as "". */
    @NonNull
    public static String combine(@Nullable String a, @Nullable String b) {
        return safeString(a) + safeString(b);
    }
}
