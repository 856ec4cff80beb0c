/*
 * The chat presence the user shows (0 available, 1 away, 2 do not disturb), kept under
 * "presence_status". Result: "presence_status".
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.videomeetings.R;

public class PresenceStatusFragment extends SettingChoiceFragment {

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_presence_status;
    }

    @NonNull
    @Override
    protected String[] getChoices(@NonNull Context context) {
        // Row order gives the stored values: available 0, away 1, do not disturb 2.
        return texts(context, R.string.zm_lbl_presence_available, R.string.zm_lbl_presence_away, R.string.zm_lbl_presence_dnd);
    }

    @Override
    protected int getSelectedChoice() {
        // Defaults to 0 (available) when never saved.
        return PreferenceUtil.readIntValue("presence_status", 0);
    }

    @NonNull
    @Override
    protected Bundle onChoose(int index) {
        // Here the preference key and the result key are the same, "presence_status".
        PreferenceUtil.saveIntValue("presence_status", index);
        return intResult("presence_status", index);
    }
}
