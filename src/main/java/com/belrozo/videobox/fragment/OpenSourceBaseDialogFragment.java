/*
 * Lists the open source software the app is built with and its licences.
 */
package com.belrozo.videobox.fragment;

import android.content.Context;

import androidx.annotation.NonNull;

import us.zoom.videomeetings.R;

public class OpenSourceBaseDialogFragment extends SettingTextFragment {

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_open_source;
    }

    @NonNull
    @Override
    protected CharSequence getContent(@NonNull Context context) {
        return context.getString(R.string.zm_msg_open_source_licences);
    }
}
