/*
 * Presents the privacy-policy screen in a dialog window. launch adds a fresh instance
 * synchronously under a tag when shouldShow allows it. onCreateDialog supplies the window through
 * DialogUtils. onViewCreated gives the inherited content a bottom-only padding, makes it the
 * AlertDialog's view and calls adjustDialogSize after each layout pass so the window follows the
 * content.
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
import com.belrozo.videobox.fragment.PrivacyPolicyFragment;

import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.videomeetings.R;

public class PrivacyPolicyDialog extends PrivacyPolicyFragment {

    /**
     * One constant serves as both the shouldShow key and the showNow tag.
     */
    public static final String PRIVACY_POLICY_TAG = "PrivacyPolicyDialogFragment";

    public static void launch(@NonNull FragmentManager fm) {
        // showNow commits immediately, so a launch right after this one already sees the fragment
        // in the manager.
        if (FragmentShowChecker.shouldShow(fm, PRIVACY_POLICY_TAG, null)) {
            new PrivacyPolicyDialog().showNow(fm, PRIVACY_POLICY_TAG);
        }
    }

    @Override
    public android.app.Dialog onCreateDialog( Bundle savedInstanceState) {
        // requireContext throws IllegalStateException when detached. 0.7F is forwarded to
        // DialogUtils without change.
        return us.zoom.uicommon.utils.DialogUtils.createDialog(this.requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources res = VideoBoxApplication.getNonNullInstance().getResources();
        int paddingSmall = res.getDimensionPixelSize(R.dimen.zm_padding_small_size);
        // setPadding overwrites all four sides, so only the bottom keeps a non-zero inset.
        view.setPadding(0, 0, 0, paddingSmall);
        Dialog dialog = getDialog();
        // Without an AlertDialog shown as a dialog, the content stays where it is and no resize
        // listener is attached.
        if (dialog instanceof AlertDialog && this.getShowsDialog()) {
            ((AlertDialog)dialog).setView(view);
            // Each layout change of the content view, including size changes, calls
            // adjustDialogSize on the captured window.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    PrivacyPolicyDialog.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
