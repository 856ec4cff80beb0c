/*
 * Shows account management as a tablet dialog. showDialog creates the fragment with no arguments
 * and commits it at once. onCreateDialog makes the window. onViewCreated pads the content, sets it
 * into the dialog and calls adjustDialogSize again after every layout pass.
 */
package com.belrozo.videobox.fragment.tablet.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.fragment.ManageAccountBaseDialogFragment;

import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.uicommon.utils.DialogUtils;
import us.zoom.videomeetings.R;

public class ManageAccountDialogFragment extends ManageAccountBaseDialogFragment {

    public static final String TAG = "ManageAccountDialogFragment";

    /**
     * Nothing is shown if FragmentShowChecker.shouldShow rejects TAG for this manager.
     */
    public static void showDialog(@NonNull FragmentManager fragmentManager) {
        if (FragmentShowChecker.shouldShow(fragmentManager, TAG, null)) {
            ManageAccountDialogFragment dialog = new ManageAccountDialogFragment();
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

        // Padding comes from the fragment's own context here. When getContext is null, only the
        // padding step is skipped and the dialog setup below still runs.
        if (getContext() != null) {
            int paddingSize = getContext().getResources()
                    .getDimensionPixelSize(R.dimen.zm_padding_small_size);
            anchor.setPadding(0, 0, 0, paddingSize);
        }

        Dialog dialog = getDialog();
        // getShowsDialog is false when the fragment is not acting as a dialog; in that case
        // setView and the listener are both skipped.
        if (dialog instanceof AlertDialog && getShowsDialog()) {
            ((AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
