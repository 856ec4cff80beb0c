/*
 * The words that make a chat message notify even when its chat is muted, kept comma-separated under
 * "mm_notification_keywords". Result: "keywords".
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.videomeetings.R;

public class KeyWordsBaseDialogFragment extends SettingEditFragment {

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_notification_keywords;
    }

    @Nullable
    @Override
    protected String getInitialText() {
        return PreferenceUtil.readStringValue("mm_notification_keywords", "");
    }

    @Nullable
    @Override
    protected Bundle onSave(@NonNull String text) {
        PreferenceUtil.saveStringValue("mm_notification_keywords", text);
        Bundle result = new Bundle();
        result.putString("keywords", text);
        return result;
    }
}
