/*
 * Shows the app's privacy statement.
 */
package com.belrozo.videobox.fragment;

import android.content.Context;

import androidx.annotation.NonNull;

import us.zoom.videomeetings.R;

public class PrivacyPolicyFragment extends SettingTextFragment {

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_privacy_policy;
    }

    @NonNull
    @Override
    protected CharSequence getContent(@NonNull Context context) {
        // Fixed resource text; no arguments or stored values change it.
        return context.getString(R.string.zm_msg_privacy_policy);
    }
}
