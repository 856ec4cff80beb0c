/*
 * Hosts the feedback screen inside a dialog window. launch shows a new instance synchronously
 * under a tag when shouldShow allows it. onCreateDialog returns a DialogUtils window.
 * onViewCreated sets a bottom-only padding, places the inherited content into the AlertDialog and
 * calls adjustDialogSize whenever that content is laid out again.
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

import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.videomeetings.R;

public class FeedbackDialog extends FeedbackFragment {

    /**
     * The tag is shared by the shouldShow check and the showNow transaction.
     */
    public static final String FEEDBACK_TAG = "FeedbackDialogFragment";

    public static void launch(@NonNull FragmentManager fm) {
        // When shouldShow returns false, nothing is created. Otherwise showNow adds the fragment
        // before returning.
        if (FragmentShowChecker.shouldShow(fm, FEEDBACK_TAG, null)) {
            new FeedbackDialog().showNow(fm, FEEDBACK_TAG);
        }
    }

    @Override
    public android.app.Dialog onCreateDialog( Bundle savedInstanceState) {
        // requireContext throws IllegalStateException if detached. 0.7F is passed through to
        // DialogUtils.
        return us.zoom.uicommon.utils.DialogUtils.createDialog(this.requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources res = VideoBoxApplication.getNonNullInstance().getResources();
        int paddingSmall = res.getDimensionPixelSize(R.dimen.zm_padding_small_size);
        // Because setPadding replaces every side, only the small bottom padding remains.
        view.setPadding(0, 0, 0, paddingSmall);
        Dialog dialog = getDialog();
        // Both checks are needed: setView exists only on AlertDialog, and an embedded fragment has
        // no dialog to fill.
        if (dialog instanceof AlertDialog && this.getShowsDialog()) {
            ((AlertDialog)dialog).setView(view);
            // Each layout change of the view resizes the captured window through adjustDialogSize.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    FeedbackDialog.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
