/*
 * Picks the country whose dial-in numbers meeting invitations list, kept as its ISO code under
 * "call_in_country". Result: "countryCode" (a CountryCodeItem).
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belrozo.videobox.CountryCodeItem;

import java.util.List;
import java.util.Locale;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmCountryUtils;
import us.zoom.videomeetings.R;

public class ChangeCallInCountryFragment extends SettingChoiceFragment {

    /**
     * The ISO codes are kept in the order ZmCountryUtils returns them. A row index means the same
     * country in getChoices, getSelectedChoice and onChoose only because all three go through this
     * one list.
     */
    private final List<String> mCountries = ZmCountryUtils.getIsoCountryCodes();

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_call_in_country;
    }

    @NonNull
    @Override
    protected String[] getChoices(@NonNull Context context) {
        String[] names = new String[mCountries.size()];
        for (int i = 0; i < names.length; i++) {
            String iso = mCountries.get(i);
            // Each label is the country's display name in the default locale, followed by its
            // calling code in parentheses with a plus sign. Row i always describes
            // mCountries.get(i).
            names[i] = new Locale("", iso).getDisplayCountry() + " (+" + ZmCountryUtils.getCallingCode(iso) + ")";
        }
        return names;
    }

    @Override
    protected int getSelectedChoice() {
        // indexOf gives -1 both when nothing was ever saved (the default "") and when the saved
        // code is not in the list, so then no row starts selected.
        return mCountries.indexOf(PreferenceUtil.readStringValue("call_in_country", ""));
    }

    @NonNull
    @Override
    protected Bundle onChoose(int index) {
        // The ISO code is saved, not the index, so a later change in list order does not shift the
        // stored country.
        String iso = mCountries.get(index);
        PreferenceUtil.saveStringValue("call_in_country", iso);
        Bundle result = new Bundle();
        // The item takes the calling code, the ISO code and the display name in that order, built
        // the same way as the row label.
        result.putSerializable("countryCode", new CountryCodeItem(ZmCountryUtils.getCallingCode(iso), iso,
                new Locale("", iso).getDisplayCountry()));
        return result;
    }
}
