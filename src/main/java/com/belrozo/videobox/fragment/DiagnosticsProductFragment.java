/*
 * Picks the product a diagnostics report is about (argument "State_Feature" is the current one).
 * Result: "State_Feature".
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import us.zoom.videomeetings.R;

public class DiagnosticsProductFragment extends SettingChoiceFragment {

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_diagnostics_product;
    }

    @NonNull
    @Override
    protected String[] getChoices(@NonNull Context context) {
        // The order fixes the product numbers: meetings 0, chat 1, phone 2.
        return texts(context, R.string.zm_lbl_product_meetings, R.string.zm_lbl_product_chat,
                R.string.zm_lbl_product_phone);
    }

    @Override
    protected int getSelectedChoice() {
        Bundle args = getArguments();
        // Preselects the product passed in, or none (-1) without arguments or key.
        return args == null ? -1 : args.getInt("State_Feature", -1);
    }

    @NonNull
    @Override
    protected Bundle onChoose(int index) {
        // Only the product comes back. For DiagnosticsProblemFragment to forward it, the caller
        // has to pass this value in as that page's State_Feature argument.
        return intResult("State_Feature", index);
    }
}
