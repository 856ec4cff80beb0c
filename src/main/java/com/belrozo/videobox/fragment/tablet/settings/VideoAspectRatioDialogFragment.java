/*
 * Shows the video aspect-ratio choice as a tablet dialog. showDialog stores the caller's request
 * code in the arguments under fragment_result_request_code and shows the fragment at once.
 * onCreateDialog creates the window. onViewCreated pads the content, makes it the AlertDialog's
 * view and keeps the dialog sized to it through a layout listener.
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
import com.belrozo.videobox.fragment.VideoAspectRatioBaseDialogFragment;

import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.uicommon.utils.DialogUtils;
import us.zoom.videomeetings.R;

public class VideoAspectRatioDialogFragment extends VideoAspectRatioBaseDialogFragment {

    public static final String TAG = "VideoAspectRatioDialogFragment";

    /**
     * The request code is written only when a new fragment is created; if shouldShow refuses, the
     * call has no effect.
     */
    public static void showDialog(FragmentManager fragmentManager, int requestCode) {
        if (FragmentShowChecker.shouldShow(fragmentManager, TAG, null)) {
            VideoAspectRatioDialogFragment dialog = new VideoAspectRatioDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("fragment_result_request_code", requestCode);
            // Set before showNow, since the arguments cannot be replaced once the fragment is
            // added and its state is saved.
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
        anchor.setPadding(0, 0, 0, paddingSize);

        Dialog dialog = getDialog();
        if (dialog instanceof AlertDialog && getShowsDialog()) {
            ((AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Called whenever the view is laid out again, for as long as the listener
                    // stays attached.
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
