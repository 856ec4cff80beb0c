/*
 * Presents the diagnostics-type screen in a dialog window. launch shows a new instance
 * synchronously under a tag when the check allows it. onCreateDialog gets the window from
 * DialogUtils. onViewCreated sets a bottom-only padding, makes the inherited view the
 * AlertDialog's content and ties each later layout change to adjustDialogSize.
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
import com.belrozo.videobox.fragment.DiagnosticsTypeFragment;

import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.videomeetings.R;

public class DiagnosticsTypeDialog extends DiagnosticsTypeFragment {

    /**
     * The same tag is passed to shouldShow and to showNow.
     */
    public static final String DIAGNOSTICS_TYPE_TAG = "DiagnosticsTypeDialogFragment";

    public static void launch(@NonNull FragmentManager fm) {
        // When shouldShow returns false, launch does nothing. Otherwise showNow adds the fragment
        // before returning.
        if (FragmentShowChecker.shouldShow(fm, DIAGNOSTICS_TYPE_TAG, null)) {
            new DiagnosticsTypeDialog().showNow(fm, DIAGNOSTICS_TYPE_TAG);
        }
    }

    /**
     * requireContext throws IllegalStateException if called while detached. 0.7F is forwarded to
     * DialogUtils unchanged.
     */
    @Override
    public android.app.Dialog onCreateDialog( Bundle savedInstanceState) {
        return us.zoom.uicommon.utils.DialogUtils.createDialog(this.requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources res = VideoBoxApplication.getNonNullInstance().getResources();
        int paddingSmall = res.getDimensionPixelSize(R.dimen.zm_padding_small_size);
        // setPadding replaces the layout's padding on every side, so only the small bottom inset
        // remains.
        view.setPadding(0, 0, 0, paddingSmall);
        Dialog dialog = getDialog();
        // If the window is not an AlertDialog or the fragment is not showing as a dialog, the view
        // stays in place and no listener is added.
        if (dialog instanceof AlertDialog && this.getShowsDialog()) {
            ((AlertDialog)dialog).setView(view);
            // Every layout pass of this view, including resizes, calls adjustDialogSize with the
            // captured dialog.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    DiagnosticsTypeDialog.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
