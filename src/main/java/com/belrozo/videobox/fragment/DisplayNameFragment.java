/*
 * The name the user shows in meetings and chat, kept under "display_name". Result: "display_name".
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.videomeetings.R;

public class DisplayNameFragment extends SettingEditFragment {

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_display_name;
    }

    @Nullable
    @Override
    protected String getInitialText() {
        // The default "" means the field is blank until a name is saved.
        return PreferenceUtil.readStringValue("display_name", "");
    }

    @Nullable
    @Override
    protected Bundle onSave(@NonNull String text) {
        // Saved without trimming or a length check, so empty or space-only names are stored too.
        // The preference is written first, then the same text is returned.
        PreferenceUtil.saveStringValue("display_name", text);
        Bundle result = new Bundle();
        result.putString("display_name", text);
        return result;
    }
}
