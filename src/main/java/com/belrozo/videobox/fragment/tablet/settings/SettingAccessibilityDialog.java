/*
 * Shows the accessibility settings screen in a dialog window and passes a SHOW_AS_DIALOG flag of
 * true as a fragment argument. launch sets the flag and shows the fragment synchronously under a
 * tag. onCreateDialog gets the window from DialogUtils. onViewCreated puts the content into the
 * AlertDialog and keeps the window fitted by calling adjustDialogSize after every layout pass.
 */
package com.belrozo.videobox.fragment.tablet.settings;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.fragment.SettingAccessibilityFragment;

import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.videomeetings.R;

public class SettingAccessibilityDialog extends SettingAccessibilityFragment {

    /**
     * One constant serves as the shouldShow key and the showNow tag.
     */
    public static final String SETTING_ACCESSIBILITY_TAG = "SettingAccessibilityDialogFragment";

    public static void launch(@NonNull FragmentManager fm) {
        if (FragmentShowChecker.shouldShow(fm, SETTING_ACCESSIBILITY_TAG, null)) {
            SettingAccessibilityDialog fragment = new SettingAccessibilityDialog();
            Bundle args = new Bundle();
            // The flag is always true from this launcher. The Bundle is retained across
            // recreation, so the flag is still set after a configuration change.
            args.putBoolean("SHOW_AS_DIALOG", true);
            // Arguments must be attached before showNow, because Fragment.setArguments throws
            // IllegalStateException once the fragment is added and its state is saved.
            fragment.setArguments(args);
            fragment.showNow(fm, SETTING_ACCESSIBILITY_TAG);
        }
    }

    @Override
    public android.app.Dialog onCreateDialog( Bundle savedInstanceState) {
        // requireContext throws IllegalStateException when detached. The window comes from
        // DialogUtils with 0.7F.
        return us.zoom.uicommon.utils.DialogUtils.createDialog(this.requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources res = VideoBoxApplication.getNonNullInstance().getResources();
        int paddingSmall = res.getDimensionPixelSize(R.dimen.zm_padding_small_size);
        // setPadding replaces all four sides, so only a small bottom padding remains from this
        // call.
        view.setPadding(0, 0, 0, paddingSmall);
        Dialog dialog = getDialog();
        // setView and the listener are reached only for an AlertDialog while getShowsDialog is
        // true.
        if (dialog instanceof AlertDialog && this.getShowsDialog()) {
            ((AlertDialog)dialog).setView(view);
            // Every layout pass of the content view resizes the captured dialog through
            // adjustDialogSize.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    SettingAccessibilityDialog.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
