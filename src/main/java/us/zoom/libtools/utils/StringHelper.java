/*
 * String checks where null and "" are alike: isSame treats two empty values as the same text.
 */
package us.zoom.libtools.utils;

import androidx.annotation.Nullable;

public class StringHelper {

    public static boolean isEmptyOrNull(@Nullable String s) {
        return StringUtils.isEmptyOrNull(s);
    }

    public static boolean isSame(@Nullable String a, @Nullable String b) {
        return StringUtils.isSameString(a, b);
    }

    /**
     * The text as sorting compares it: lower case in the locale, with accents and other marks
     * taken off ("Résumé" becomes "resume"); null becomes "".
     */
    public static String normalize(@Nullable String s, @Nullable java.util.Locale locale) {
        if (s == null) {
            return "";
        }
        String decomposed = java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}+", "").toLowerCase(locale == null ? java.util.Locale.ROOT : locale);
    }
}
