/*
 * Shows the diagnostics screen as a dialog and hands it its starting values through fragment
 * arguments. launch packs the feature value with a fixed type of -1 into a Bundle, then shows the
 * fragment synchronously under a tag. onCreate registers the fragment as a result target.
 * onCreateDialog and onViewCreated put the content view into a DialogUtils window that
 * adjustDialogSize refits after each layout.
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
import com.belrozo.videobox.fragment.DiagnosticsFragment;

import us.zoom.uicommon.fragment.FragmentResultHelper;
import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.videomeetings.R;

public class DiagnosticsDialog extends DiagnosticsFragment {
    /**
     * This string is both the key for shouldShow and the tag under which the fragment is added.
     */
    public static final String DIAGNOSTICS_TAG = "DiagnosticsDialogFragment";

    public static void launch(@NonNull FragmentManager fm, int feature) {
        if (FragmentShowChecker.shouldShow(fm, DIAGNOSTICS_TAG, null)) {
            DiagnosticsDialog fragment = new DiagnosticsDialog();
            // The arguments Bundle is kept by the framework across recreation, so feature and type
            // stay available after a configuration change. The keys must match the ones the
            // superclass reads.
            Bundle args = new Bundle();
            args.putInt("feature", feature);
            // type is always -1 from this launcher, whatever the caller passes. Only feature comes
            // from the caller.
            args.putInt("type", -1);
            // Arguments are attached before showNow, because Fragment.setArguments throws
            // IllegalStateException once the fragment is added and its state is saved.
            fragment.setArguments(args);
            fragment.showNow(fm, DIAGNOSTICS_TAG);
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration follows super.onCreate, so the inherited initialization has run before
        // getFragmentResultTargetId is read.
        FragmentResultHelper.setResultTarget(this, this.getFragmentResultTargetId());
    }

    @Override
    public android.app.Dialog onCreateDialog( Bundle savedInstanceState) {
        return us.zoom.uicommon.utils.DialogUtils.createDialog(this.requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources res = VideoBoxApplication.getNonNullInstance().getResources();
        int paddingSmall = res.getDimensionPixelSize(R.dimen.zm_padding_small_size);
        // Only bottom padding survives, since setPadding replaces the layout's left, top and right
        // values with 0.
        view.setPadding(0, 0, 0, paddingSmall);
        Dialog dialog = getDialog();
        // setView is only reached for an AlertDialog shown as a dialog. Otherwise the listener
        // below is never installed.
        if (dialog instanceof AlertDialog && this.getShowsDialog()) {
            ((AlertDialog)dialog).setView(view);
            // Each layout pass of the view resizes the captured dialog through adjustDialogSize.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    DiagnosticsDialog.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
