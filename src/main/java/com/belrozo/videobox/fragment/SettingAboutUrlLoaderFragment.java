/*
 * Shows the address of an about page by the argument "mode" (0 terms of service, 1 privacy
 * statement, 2 open source licences).
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import us.zoom.videomeetings.R;

public class SettingAboutUrlLoaderFragment extends SettingTextFragment {

    private static final int[] URLS = {R.string.zm_url_terms, R.string.zm_url_privacy, R.string.zm_url_open_source};

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_about;
    }

    @NonNull
    @Override
    protected CharSequence getContent(@NonNull Context context) {
        Bundle args = getArguments();
        int mode = args == null ? 0 : args.getInt("mode");
        return context.getString(URLS[mode >= 0 && mode < URLS.length ? mode : 0]);
    }
}
