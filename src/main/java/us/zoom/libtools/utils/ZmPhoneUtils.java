/*
 * Phone number text: normalizing what the user typed (digits, with a leading "+" kept), the
 * international form "+<country code><number>", and the country code at the front of such a form
 * (the longest known code of one to three digits).
 */
package us.zoom.libtools.utils;

import androidx.annotation.Nullable;

public class ZmPhoneUtils {

    /** Keeps the digits and a leading "+", e.g. "(020) 7946-0018" gives "02079460018". */
    @Nullable
    public static String normalizeNumber(@Nullable String number) {
        if (number == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        String trimmed = number.trim();
        if (trimmed.startsWith("+")) {
            sb.append('+');
        }
        for (int i = 0; i < trimmed.length(); i++) {
            char c = trimmed.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The international form: a number with "+" keeps its own code, any other gets countryCode with
     * its trunk "0" dropped.
     */
    @Nullable
    public static String formatNumber(@Nullable String number, @Nullable String countryCode) {
        String n = normalizeNumber(number);
        if (n == null || n.isEmpty()) {
            return n;
        }
        if (n.startsWith("+")) {
            return n;
        }
        if (n.startsWith("0")) {
            n = n.substring(1);
        }
        return "+" + StringUtils.safeString(countryCode) + n;
    }

    /** The country code of "+<code><number>", e.g. "+447946001" gives "44"; null when none is known. */
    @Nullable
    public static String parseCountryCode(@Nullable String internationalNumber) {
        if (internationalNumber == null || !internationalNumber.startsWith("+")) {
            return null;
        }
        for (int len = Math.min(3, internationalNumber.length() - 1); len >= 1; len--) {
            String code = internationalNumber.substring(1, 1 + len);
            if (ZmCountryUtils.isCallingCode(code)) {
                return code;
            }
        }
        return null;
    }
}
