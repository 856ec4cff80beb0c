/*
 * Chat do-not-disturb (0 off, 1 for one hour, 2 for two hours, 3 until tomorrow), kept under
 * "mm_dnd_setting". Result: "dnd_setting".
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.videomeetings.R;

public class MMNotificationDndSettingsFragment extends SettingChoiceFragment {

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_dnd_setting;
    }

    @NonNull
    @Override
    protected String[] getChoices(@NonNull Context context) {
        // Row order gives the stored values: off 0, one hour 1, two hours 2, until tomorrow 3.
        return texts(context, R.string.zm_lbl_setting_off, R.string.zm_lbl_dnd_1_hour, R.string.zm_lbl_dnd_2_hours, R.string.zm_lbl_dnd_tomorrow);
    }

    @Override
    protected int getSelectedChoice() {
        // Defaults to 0 (off) when never saved.
        return PreferenceUtil.readIntValue("mm_dnd_setting", 0);
    }

    @NonNull
    @Override
    protected Bundle onChoose(int index) {
        // Only the choice number is stored, e.g. two hours saves 2. No start or end time is
        // recorded here, so nothing in this class tracks when the period ends.
        PreferenceUtil.saveIntValue("mm_dnd_setting", index);
        return intResult("dnd_setting", index);
    }
}
