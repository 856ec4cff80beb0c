/*
 * Shows the keyword-entry screen as a tablet dialog. showDialog stores the caller's request code
 * in the arguments under fragment_result_request_code and shows the fragment synchronously.
 * onCreateDialog builds the window through DialogUtils with the factor 0.7f. onViewCreated pads
 * the content, moves it into the AlertDialog and keeps the dialog sized to it.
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
import com.belrozo.videobox.fragment.KeyWordsBaseDialogFragment;

import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.uicommon.utils.DialogUtils;
import us.zoom.videomeetings.R;

public class AddKeyWordsDialogFragment extends KeyWordsBaseDialogFragment {

    /**
     * The duplicate check and showNow use this tag string, not the class name.
     */
    public static final String TAG = "MMNotificationsAddKeyWordsDialogFragment";

    public static void showDialog(FragmentManager fragmentManager, int requestCode) {
        // When shouldShow returns false, no fragment is created and the request code is dropped.
        if (FragmentShowChecker.shouldShow(fragmentManager, TAG, null)) {
            AddKeyWordsDialogFragment dialog = new AddKeyWordsDialogFragment();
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
        VideoBoxApplication videoBoxApplication = VideoBoxApplication.getNonNullInstance();
        int paddingSize = videoBoxApplication.getResources()
                .getDimensionPixelSize(R.dimen.zm_padding_small_size);
        anchor.setPadding(0, 0, 0, paddingSize);

        // The listener below captures this dialog instance, so every later call resizes the same
        // window the view was put into.
        Dialog dialog = getDialog();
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
