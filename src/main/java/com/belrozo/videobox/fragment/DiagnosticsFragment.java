/*
 * Describes a problem for a diagnostics report about a feature (arguments "feature" and "type", -1
 * for not chosen yet). Result: "feature", "type" and "description".
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.videomeetings.R;

public class DiagnosticsFragment extends SettingEditFragment {

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_diagnostics;
    }

    @Nullable
    @Override
    protected String getInitialText() {
        return "";
    }

    @Nullable
    @Override
    protected Bundle onSave(@NonNull String text) {
        Bundle args = getArguments();
        Bundle result = new Bundle();
        result.putInt("feature", args == null ? -1 : args.getInt("feature", -1));
        result.putInt("type", args == null ? -1 : args.getInt("type", -1));
        result.putString("description", text);
        return result;
    }
}
