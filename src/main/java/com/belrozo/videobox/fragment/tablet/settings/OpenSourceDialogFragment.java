/*
 * Shows the open-source notice screen as a tablet dialog. showDialog adds the fragment without
 * arguments, synchronously, and only when FragmentShowChecker allows TAG. onCreateDialog makes the
 * window through DialogUtils. onViewCreated gives the content bottom padding, sets it as the
 * AlertDialog's view and resizes the dialog on every later layout change.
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
import com.belrozo.videobox.fragment.OpenSourceBaseDialogFragment;

import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.uicommon.utils.DialogUtils;
import us.zoom.videomeetings.R;

public class OpenSourceDialogFragment extends OpenSourceBaseDialogFragment {

    public static final String TAG = "OpenSourceDialogFragment";

    public static void showDialog(FragmentManager fragmentManager) {
        if (FragmentShowChecker.shouldShow(fragmentManager, TAG, null)) {
            OpenSourceDialogFragment dialog = new OpenSourceDialogFragment();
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
        // Resources come from the application instance, so the dimension is read without the
        // fragment's context.
        VideoBoxApplication videoBoxApplication = VideoBoxApplication.getNonNullInstance();
        int paddingSize = videoBoxApplication.getResources()
                .getDimensionPixelSize(R.dimen.zm_padding_small_size);
        // This call also sets the three other sides to zero.
        anchor.setPadding(0, 0, 0, paddingSize);

        Dialog dialog = getDialog();
        // Both tests guard the cast and the listener registration; if either fails, the view is
        // left untouched apart from its padding.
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
