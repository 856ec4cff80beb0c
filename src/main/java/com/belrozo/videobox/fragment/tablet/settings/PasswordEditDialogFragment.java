/*
 * Shows the password-edit screen as a tablet dialog. showDialog creates the fragment without
 * arguments and shows it synchronously when FragmentShowChecker permits TAG. onCreateDialog builds
 * the window. onViewCreated pads the content using the fragment's context, sets it into the
 * AlertDialog and resizes the dialog after each layout.
 */
package com.belrozo.videobox.fragment.tablet.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.fragment.PasswordEditBaseDialogFragment;

import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.uicommon.utils.DialogUtils;
import us.zoom.videomeetings.R;

public class PasswordEditDialogFragment extends PasswordEditBaseDialogFragment {

    public static final String TAG = "PasswordEditDialogFragment";

    public static void showDialog(FragmentManager fragmentManager) {
        if (FragmentShowChecker.shouldShow(fragmentManager, TAG, null)) {
            PasswordEditDialogFragment dialog = new PasswordEditDialogFragment();
            dialog.showNow(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogUtils.createDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final View anchor = view;
        // Padding is applied only when the context is non-null; the dialog wiring below runs
        // either way.
        if (getContext() != null) {
            int paddingSize = getContext().getResources()
                    .getDimensionPixelSize(R.dimen.zm_padding_small_size);
            anchor.setPadding(0, 0, 0, paddingSize);
        }

        Dialog dialog = getDialog();
        // Skipped when the fragment is not shown as a dialog, so no resize listener exists in that
        // case.
        if (dialog instanceof AlertDialog && getShowsDialog()) {
            ((AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Uses the dialog captured in onViewCreated, not a fresh getDialog call.
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
