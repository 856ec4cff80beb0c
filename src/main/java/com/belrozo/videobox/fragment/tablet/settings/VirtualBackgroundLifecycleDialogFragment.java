/*
 * Shows the virtual-background screen as a tablet dialog. showDialog stores the caller's request
 * code under fragment_result_request_code and commits the fragment immediately. onCreateDialog
 * supplies the window through DialogUtils. onViewCreated pads the bottom of the content, makes it
 * the AlertDialog's view and resizes the dialog whenever the content lays out again.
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
import com.belrozo.videobox.fragment.VirtualBackgroundBaseDialogFragment;

import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.uicommon.utils.DialogUtils;
import us.zoom.videomeetings.R;

public class VirtualBackgroundLifecycleDialogFragment extends VirtualBackgroundBaseDialogFragment {

    public static final String TAG = "VirtualBackgroundLifecycleDialogFragment";

    public static void showDialog(FragmentManager fragmentManager, int requestCode) {
        // The new instance and its arguments are made only when shouldShow returns true for TAG.
        if (FragmentShowChecker.shouldShow(fragmentManager, TAG, null)) {
            VirtualBackgroundLifecycleDialogFragment dialog = new VirtualBackgroundLifecycleDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("fragment_result_request_code", requestCode);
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
        // Resources are taken from the application instance rather than from the fragment's
        // context.
        VideoBoxApplication videoBoxApplication = VideoBoxApplication.getNonNullInstance();
        int paddingSize = videoBoxApplication.getResources()
                .getDimensionPixelSize(R.dimen.zm_padding_small_size);
        // setPadding overwrites the left, top and right padding with zero.
        anchor.setPadding(0, 0, 0, paddingSize);

        Dialog dialog = getDialog();
        // The cast happens only after the instanceof test, so a dialog of another type is left
        // alone.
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
