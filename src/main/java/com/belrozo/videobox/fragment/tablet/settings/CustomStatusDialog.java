/*
 * Wraps the custom-status screen in a dialog window. launch shows it synchronously when the tag
 * check passes. onCreate registers the fragment with FragmentResultHelper using the inherited
 * target id, before any view exists. onCreateDialog and onViewCreated then build the window, place
 * the content view in it and keep it sized through adjustDialogSize on each layout pass.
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
import com.belrozo.videobox.fragment.CustomStatusFragment;

import us.zoom.uicommon.fragment.FragmentResultHelper;
import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.videomeetings.R;

public class CustomStatusDialog extends CustomStatusFragment {

    /**
     * The tag is shared by the shouldShow check and the showNow transaction.
     */
    public static final String CUSTOM_STATUS_TAG = "CustomStatusDialogFragment";

    public static void launch(@NonNull FragmentManager fm) {
        if (FragmentShowChecker.shouldShow(fm, CUSTOM_STATUS_TAG, null)) {
            new CustomStatusDialog().showNow(fm, CUSTOM_STATUS_TAG);
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first so the inherited setup is complete before
        // getFragmentResultTargetId is read and passed to setResultTarget. This runs again
        // whenever the fragment is recreated.
        FragmentResultHelper.setResultTarget(this, this.getFragmentResultTargetId());
    }

    @Override
    public android.app.Dialog onCreateDialog( Bundle savedInstanceState) {
        // requireContext throws if the fragment is detached. The 0.7F value is passed to
        // DialogUtils unchanged.
        return us.zoom.uicommon.utils.DialogUtils.createDialog(this.requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources res = VideoBoxApplication.getNonNullInstance().getResources();
        int paddingSmall = res.getDimensionPixelSize(R.dimen.zm_padding_small_size);
        // The call overwrites all four sides of the layout's padding, leaving 0 except for a small
        // bottom gap.
        view.setPadding(0, 0, 0, paddingSmall);
        Dialog dialog = getDialog();
        // With getShowsDialog false, for example when the fragment is embedded, the view is not
        // moved and no resize listener is attached.
        if (dialog instanceof AlertDialog && this.getShowsDialog()) {
            ((AlertDialog)dialog).setView(view);
            // Any layout change of the content view, such as a size change, triggers
            // adjustDialogSize on the captured window.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    CustomStatusDialog.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
