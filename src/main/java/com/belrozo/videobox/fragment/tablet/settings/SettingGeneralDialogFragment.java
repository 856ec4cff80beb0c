/*
 * Shows a general-settings screen as a dialog on tablets. showDialog builds the fragment with a
 * show_as_dialog argument and commits it at once. onCreateDialog supplies the window.
 * onViewCreated then pads the content, puts it into that dialog and resizes the dialog whenever
 * the content lays out again.
 */
package com.belrozo.videobox.fragment.tablet.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.fragment.BaseSettingDialogFragment;

import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.uicommon.utils.DialogUtils;
import us.zoom.videomeetings.R;

public class SettingGeneralDialogFragment extends BaseSettingDialogFragment {

    public static final String TAG = "SettingGeneralDialogFragment";

    /**
     * Adds nothing when FragmentShowChecker.shouldShow returns false for TAG. Otherwise showNow
     * commits synchronously, so the fragment is in the manager when this returns.
     */
    public static void showDialog(FragmentManager fragmentManager) {
        if (FragmentShowChecker.shouldShow(fragmentManager, TAG, null)) {
            SettingGeneralDialogFragment dialog = new SettingGeneralDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_as_dialog", true);
            dialog.setArguments(bundle);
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
        VideoBoxApplication videoBoxApplication = VideoBoxApplication.getNonNullInstance();
        int paddingSize = videoBoxApplication.getResources()
                .getDimensionPixelSize(R.dimen.zm_padding_small_size);
        // setPadding replaces all four sides, so any left, top or right padding from the layout
        // becomes zero.
        anchor.setPadding(0, 0, 0, paddingSize);

        Dialog dialog = getDialog();
        // Unless the dialog is an AlertDialog and the fragment is showing as a dialog, the view is
        // left where it is and no resize listener is added.
        if (dialog instanceof AlertDialog && getShowsDialog()) {
            ((AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Fires on layout changes for as long as the listener stays attached, keeping
                    // the dialog size in step with its content.
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
