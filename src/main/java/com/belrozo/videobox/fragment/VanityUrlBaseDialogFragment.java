/*
 * Edits the account's vanity URL name (argument ARG_VANITY_URL): 5 to 30 lower-case letters, digits,
 * dots or dashes, kept under "vanity_url". Result: ARG_VANITY_URL.
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.videomeetings.R;

public class VanityUrlBaseDialogFragment extends SettingEditFragment {

    /**
     * This key names both the argument holding the current name and the key of the returned
     * result.
     */
    public static final String ARG_VANITY_URL = "arg_vanity_url";

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_vanity_url;
    }

    @Nullable
    @Override
    protected String getInitialText() {
        Bundle args = getArguments();
        // Without arguments the field starts empty, which leaves Save disabled until something is
        // typed.
        return args == null ? null : args.getString(ARG_VANITY_URL);
    }

    @Nullable
    @Override
    protected Bundle onSave(@NonNull String text) {
        // The text arrives already trimmed. For example, "my.room" (7 characters) passes, while
        // "abc" (too short) and "MyRoom" (upper case) are refused and the page stays open.
        if (!text.matches("[a-z0-9.-]{5,30}")) {
            return null;
        }
        // The name is stored before it is handed back, and only if it passed the check above.
        PreferenceUtil.saveStringValue("vanity_url", text);
        Bundle result = new Bundle();
        result.putString(ARG_VANITY_URL, text);
        return result;
    }
}
