/*
 * Shows the outcome of an action: the argument "message", or a plain "Done".
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import us.zoom.videomeetings.R;

public class ResultBaseDialogFragment extends SettingTextFragment {

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_result;
    }

    @NonNull
    @Override
    protected CharSequence getContent(@NonNull Context context) {
        Bundle args = getArguments();
        String message = args == null ? null : args.getString("message");
        return message == null ? context.getString(R.string.zm_lbl_done) : message;
    }
}
