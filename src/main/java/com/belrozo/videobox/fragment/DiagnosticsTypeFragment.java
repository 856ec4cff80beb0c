/*
 * Picks whether a diagnostics report tells a problem or a suggestion. Result: "type".
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import us.zoom.videomeetings.R;

public class DiagnosticsTypeFragment extends SettingChoiceFragment {

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_diagnostics_type;
    }

    @NonNull
    @Override
    protected String[] getChoices(@NonNull Context context) {
        // The order fixes the values: problem 0, suggestion 1.
        return texts(context, R.string.zm_lbl_diagnostics_type_problem, R.string.zm_lbl_diagnostics_type_suggestion);
    }

    @Override
    protected int getSelectedChoice() {
        // Always opens with nothing selected; an earlier choice is not read back from the
        // arguments.
        return -1;
    }

    @NonNull
    @Override
    protected Bundle onChoose(int index) {
        // DiagnosticsFragment reads a "type" argument, so this value has to be handed to it under
        // that key.
        return intResult("type", index);
    }
}
