/*
 * The general settings page: the app's name and version.
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import us.zoom.videomeetings.R;

public class BaseSettingDialogFragment extends SettingTextFragment {

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_general;
    }

    @NonNull
    @Override
    protected CharSequence getContent(@NonNull Context context) {
        String version;
        try {
            // Flag 0 asks the package manager for no extra details, since only versionName is
            // read.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup leaves version null. String.valueOf then turns null into the text
            // "null", and the same happens when versionName itself is null, so the page still
            // shows a line instead of failing.
            version = null;
        }
        return context.getString(R.string.zm_lbl_app_version, context.getString(R.string.app_name), String.valueOf(version));
    }
}
