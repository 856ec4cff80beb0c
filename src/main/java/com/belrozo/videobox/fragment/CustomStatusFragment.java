/*
 * The custom status text shown with the user in chat, kept under "custom_status". Result:
 * "custom_status".
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.videomeetings.R;

public class CustomStatusFragment extends SettingEditFragment {

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_custom_status;
    }

    @Nullable
    @Override
    protected String getInitialText() {
        // The default "" makes the field start empty when no status was ever saved.
        return PreferenceUtil.readStringValue("custom_status", "");
    }

    @Nullable
    @Override
    protected Bundle onSave(@NonNull String text) {
        // The preference is written before the result is built, so it holds the new text even if
        // no one reads the Bundle. An empty string is saved as is and replaces the old status.
        PreferenceUtil.saveStringValue("custom_status", text);
        Bundle result = new Bundle();
        result.putString("custom_status", text);
        return result;
    }
}
