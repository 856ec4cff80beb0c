/*
 * Shows the sign-in prompt over the current screen: a dialog that sends the user to sign in.
 */
package com.belrozo.videobox.login;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.LoginActivity;

import us.zoom.uicommon.fragment.BaseDialogFragment;
import us.zoom.videomeetings.R;

public class LoginFragmentHelper {

    /**
     * Used both for the shouldShow check and as the tag the dialog is added under.
     */
    public static final String TAG = "LoginDialog";

    /** The sign-in prompt. */
    public static class LoginDialog extends BaseDialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // The dialog is built in onCreateDialog, so it is built again when the fragment is
            // recreated; the positive button opens LoginActivity with false and null, and cancel
            // only dismisses.
            return new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.zm_login_prompt)
                    .setPositiveButton(R.string.zm_login_to_start_conf,
                            (dialog, which) -> LoginActivity.show(requireContext(), false, null))
                    .setNegativeButton(R.string.zm_btn_cancel, null)
                    .create();
        }
    }

    /**
     * A new dialog is added only when BaseDialogFragment.shouldShow passes for this manager and
     * TAG.
     */
    public static void showDialog(@Nullable FragmentManager fm) {
        if (BaseDialogFragment.shouldShow(fm, TAG, null)) {
            new LoginDialog().show(fm, TAG);
        }
    }
}
