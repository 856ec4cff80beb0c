/*
 * Phone number formatting for display, by the numbering rules of a country: the given ISO code,
 * or the device's country when none is given. A number the rules can't format is shown as typed.
 */
package us.zoom.libtools.utils;

import android.telephony.PhoneNumberUtils;

import androidx.annotation.Nullable;

import java.util.Locale;

public class ZmPhoneNumberUtils {

    public static String formatNumber(@Nullable String number, @Nullable String countryIso) {
        if (number == null || number.isEmpty()) {
            return number;
        }
        String iso = countryIso == null || countryIso.isEmpty() ? Locale.getDefault().getCountry() : countryIso;
        String formatted = PhoneNumberUtils.formatNumber(number, iso);
        return formatted == null ? number : formatted;
    }
}
