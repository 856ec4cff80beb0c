/*
 * The short-named string checks; a null string counts as empty.
 */
package us.zoom.libtools.utils;

import androidx.annotation.Nullable;

public class StringUtil {

    public static boolean isEmptyOrNull(@Nullable String s) {
        return StringUtils.isEmptyOrNull(s);
    }

    /** Null and "" are the same text; caseSensitive false compares ignoring case. */
    public static boolean isSameString(@Nullable String a, @Nullable String b, boolean caseSensitive) {
        String x = StringUtils.safeString(a);
        String y = StringUtils.safeString(b);
        return caseSensitive ? x.equals(y) : x.equalsIgnoreCase(y);
    }

    public static boolean isEmpty(@Nullable CharSequence s) {
        return StringUtils.isEmpty(s);
    }

    public static boolean isSameString(@Nullable String a, @Nullable String b) {
        return StringUtils.isSameString(a, b);
    }

    /** The text, or "" for null. */
    public static String safeString(@Nullable String s) {
        return StringUtils.safeString(s);
    }
}
