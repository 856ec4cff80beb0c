/*
 * Whether this device may control calls of the desk phone (0 off, 1 on), kept under
 * "pbx_call_control". Result: "call_control".
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.videomeetings.R;

public class PhoneSettingCallControlFragment extends SettingChoiceFragment {

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_call_control;
    }

    @NonNull
    @Override
    protected String[] getChoices(@NonNull Context context) {
        // Row 0 is off and row 1 is on, matching the stored int.
        return texts(context, R.string.zm_lbl_setting_off, R.string.zm_lbl_setting_on);
    }

    @Override
    protected int getSelectedChoice() {
        // Defaults to 0 (off) when never saved; other stored ints are returned as they are.
        return PreferenceUtil.readIntValue("pbx_call_control", 0);
    }

    @NonNull
    @Override
    protected Bundle onChoose(int index) {
        // Stored under "pbx_call_control" but returned under "call_control", so a reader must use
        // the right key.
        PreferenceUtil.saveIntValue("pbx_call_control", index);
        return intResult("call_control", index);
    }
}
