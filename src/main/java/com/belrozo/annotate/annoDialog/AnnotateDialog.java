/*
 * The annotation's result dialog: whether a photo was saved to the device, or an error. One is
 * shown at a time (getInstance reuses the one the fragment manager holds).
 */
package com.belrozo.annotate.annoDialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class AnnotateDialog extends DialogFragment {

    private static final String ARG_ERROR = "anno_show_error";
    private static final String ARG_SAVED = "anno_save_success";

    /**
     * Looks for a dialog already added under the class name as tag and dismisses it, allowing
     * state loss, then always returns a new dialog; the caller shows that one.
     */
    @NonNull
    public static AnnotateDialog getInstance(@NonNull FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(AnnotateDialog.class.getName());
        if (fragment instanceof AnnotateDialog) {
            ((AnnotateDialog) fragment).dismissAllowingStateLoss();
        }
        AnnotateDialog dialog = new AnnotateDialog();
        // An empty bundle is set at once so the setters below can call requireArguments, which
        // throws when no arguments exist, before the dialog is shown.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    public void setIsShowErrowDialog(boolean showError) {
        // Flags live in the arguments, so they come back when the system recreates the fragment.
        requireArguments().putBoolean(ARG_ERROR, showError);
    }

    public void setIsSaveSuccess(boolean saved) {
        requireArguments().putBoolean(ARG_SAVED, saved);
    }

    public boolean isSaveSuccess() {
        return requireArguments().getBoolean(ARG_SAVED);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // The error flag wins over the saved flag: error set gives the error text, else saved true
        // gives the saved text, and neither set gives the save-failed text.
        int message = args.getBoolean(ARG_ERROR) ? R.string.zm_meeting_anno_error
                : args.getBoolean(ARG_SAVED) ? R.string.zm_meeting_anno_saved : R.string.zm_meeting_anno_save_failed;
        return new AlertDialog.Builder(requireContext()).setMessage(message)
                .setPositiveButton(R.string.zm_btn_ok, null).create();
    }
}
