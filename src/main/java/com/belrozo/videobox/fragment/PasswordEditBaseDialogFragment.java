/*
 * Changes the signed-in account's password through the sign-in service: at least 8 characters with
 * a letter and a digit, else the page stays. Result: "password_changed".
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.text.InputType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ModuleLocator;

import us.zoom.module.api.sign.IZmSignService;
import us.zoom.module.api.sign.LoginApp;
import us.zoom.videomeetings.R;

public class PasswordEditBaseDialogFragment extends SettingEditFragment {

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_change_password;
    }

    @Override
    protected int getInputType() {
        // The password variation masks what is typed.
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }

    @Nullable
    @Override
    protected String getInitialText() {
        // The current password is never prefilled.
        return "";
    }

    @Nullable
    @Override
    protected Bundle onSave(@NonNull String text) {
        IZmSignService sign = (IZmSignService) ModuleLocator.getService(IZmSignService.class);
        LoginApp app = sign == null ? null : sign.getLoginApp();
        // The || chain stops at the first failed check, so changePassword is only called after
        // every local rule passes. For example, "abcdefg1" passes, "abcdefgh" fails (no digit) and
        // "ab1" fails (too short). matches() must match the whole string, hence the .* around each
        // class.
        if (app == null || text.length() < 8 || !text.matches(".*[A-Za-z].*") || !text.matches(".*[0-9].*")
                || !app.changePassword(text)) {
            // A null result, as the header says, keeps the page open.
            return null;
        }
        Bundle result = new Bundle();
        // Only true is ever put; a failure is reported by the null result instead.
        result.putBoolean("password_changed", true);
        return result;
    }
}
