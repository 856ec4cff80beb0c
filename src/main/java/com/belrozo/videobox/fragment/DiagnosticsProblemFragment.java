/*
 * Picks what kind of problem a diagnostics report is about (argument "State_Reason_Type" is the
 * current one, "State_Feature" the product). Result: "State_Reason_Type" and "State_Feature".
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import us.zoom.videomeetings.R;

public class DiagnosticsProblemFragment extends SettingChoiceFragment {

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_diagnostics_problem;
    }

    @NonNull
    @Override
    protected String[] getChoices(@NonNull Context context) {
        // The order of these four strings fixes the reason numbers: audio 0, video 1, share 2,
        // other 3.
        return texts(context, R.string.zm_lbl_problem_audio, R.string.zm_lbl_problem_video,
                R.string.zm_lbl_problem_share, R.string.zm_lbl_problem_other);
    }

    @Override
    protected int getSelectedChoice() {
        Bundle args = getArguments();
        // Preselects the reason passed in, or none (-1) when there are no arguments or the key is
        // absent.
        return args == null ? -1 : args.getInt("State_Reason_Type", -1);
    }

    @NonNull
    @Override
    protected Bundle onChoose(int index) {
        Bundle result = intResult("State_Reason_Type", index);
        Bundle args = getArguments();
        // The product from the arguments is passed on unchanged (-1 if missing), so the caller
        // gets both values in one result.
        result.putInt("State_Feature", args == null ? -1 : args.getInt("State_Feature", -1));
        return result;
    }
}
