/*
 * Shows the advanced meeting-video settings as a tablet dialog over
 * AdvancedVideoBaseDialogFragment. showDialog sets show_as_dialog to true in the arguments and
 * shows the fragment synchronously. onCreateDialog creates the window. onViewCreated adds bottom
 * padding, puts the view into the AlertDialog and resizes it after each layout.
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
import com.belrozo.videobox.fragment.AdvancedVideoBaseDialogFragment;

import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.uicommon.utils.DialogUtils;
import us.zoom.videomeetings.R;

public class MeetingVideoSettingAdvancedDialogFragment extends AdvancedVideoBaseDialogFragment {

    public static final String TAG = "MeetingVideoSettingAdvancedDialogFragment";

    public static void showDialog(FragmentManager fragmentManager) {
        // A false result from shouldShow leaves the manager unchanged.
        if (FragmentShowChecker.shouldShow(fragmentManager, TAG, null)) {
            MeetingVideoSettingAdvancedDialogFragment dialog = new MeetingVideoSettingAdvancedDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_as_dialog", true);
            // Arguments must be set before showNow, because setArguments throws once the fragment
            // is added and its state is saved.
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
        // The resources come from getNonNullInstance, so the padding does not depend on the
        // fragment's context.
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
                    // Each layout change calls adjustDialogSize on the same dialog the view was
                    // set into.
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
