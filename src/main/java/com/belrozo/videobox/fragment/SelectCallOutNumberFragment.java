/*
 * Picks the number shown to people the user calls: one of the account's caller ID numbers (from the
 * phone system) or "hide my caller ID", kept under "pbx_caller_id". Result: "caller_id_number" ("" for
 * hidden).
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belrozo.videobox.sip.server.CmmSIPCallManager;

import java.util.List;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.videomeetings.R;

public class SelectCallOutNumberFragment extends SettingChoiceFragment {

    private final List<String> mNumbers = CmmSIPCallManager.getInstance().getCallerIdNumbers();

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_caller_id;
    }

    @NonNull
    @Override
    protected String[] getChoices(@NonNull Context context) {
        String[] choices = new String[mNumbers.size() + 1];
        choices[0] = context.getString(R.string.zm_lbl_hide_caller_id);
        for (int i = 0; i < mNumbers.size(); i++) {
            choices[i + 1] = mNumbers.get(i);
        }
        return choices;
    }

    @Override
    protected int getSelectedChoice() {
        return mNumbers.indexOf(PreferenceUtil.readStringValue("pbx_caller_id", "")) + 1;
    }

    @NonNull
    @Override
    protected Bundle onChoose(int index) {
        String number = index == 0 ? "" : mNumbers.get(index - 1);
        PreferenceUtil.saveStringValue("pbx_caller_id", number);
        Bundle result = new Bundle();
        result.putString("caller_id_number", number);
        return result;
    }
}
