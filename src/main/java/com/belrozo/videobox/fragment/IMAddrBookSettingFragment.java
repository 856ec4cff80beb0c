/*
 * Whether chat matches the phone address book with contacts (0 off, 1 on), kept under
 * "im_addr_book_enabled". Result: "addr_book_enabled".
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.videomeetings.R;

public class IMAddrBookSettingFragment extends SettingChoiceFragment {

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_addr_book_setting;
    }

    @NonNull
    @Override
    protected String[] getChoices(@NonNull Context context) {
        // Row 0 is off and row 1 is on, matching the stored int.
        return texts(context, R.string.zm_lbl_setting_off, R.string.zm_lbl_setting_on);
    }

    @Override
    protected int getSelectedChoice() {
        // Never-saved defaults to 0 (off). A stored value outside 0..1 is returned unchanged.
        return PreferenceUtil.readIntValue("im_addr_book_enabled", 0);
    }

    @NonNull
    @Override
    protected Bundle onChoose(int index) {
        // The preference key and the result key differ ("im_addr_book_enabled" against
        // "addr_book_enabled"), so a reader must use the right one.
        PreferenceUtil.saveIntValue("im_addr_book_enabled", index);
        return intResult("addr_book_enabled", index);
    }
}
