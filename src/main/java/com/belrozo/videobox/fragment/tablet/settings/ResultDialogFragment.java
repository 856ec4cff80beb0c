/*
 * Shows a result-style settings screen as a dialog on tablets and registers itself as a
 * fragment-result target. showDialog passes the caller's request code under
 * fragment_result_request_code. onCreate registers the target by getFragmentResultTargetId after
 * the base class has run, and onCreateDialog supplies the window. onViewCreated pads the content,
 * sets it into the dialog and resizes the dialog on each layout change.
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
import com.belrozo.videobox.fragment.ResultBaseDialogFragment;

import us.zoom.uicommon.fragment.FragmentResultHelper;
import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.uicommon.utils.DialogUtils;
import us.zoom.videomeetings.R;

public class ResultDialogFragment extends ResultBaseDialogFragment {

    /**
     * Uses the base class's fully qualified name, not this class's, as the tag for both the
     * duplicate check and showNow.
     */
    public static final String TAG = ResultBaseDialogFragment.class.getName();

    public static void showDialog(FragmentManager fragmentManager, int requestCode) {
        String tag = TAG;
        if (FragmentShowChecker.shouldShow(fragmentManager, tag, null)) {
            ResultDialogFragment dialog = new ResultDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("fragment_result_request_code", requestCode);
            dialog.setArguments(bundle);
            dialog.showNow(fragmentManager, tag);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate also runs when the fragment is recreated from saved state, so each new instance
        // registers again.
        FragmentResultHelper.registerResultTarget(this, this.getFragmentResultTargetId());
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
        // Only the bottom edge gets padding; the other three sides are set to zero.
        anchor.setPadding(0, 0, 0, paddingSize);

        Dialog dialog = getDialog();
        // Both conditions must hold before the cast; otherwise the view is not moved into the
        // dialog and nothing resizes it.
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
