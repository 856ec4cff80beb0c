/*
 * Shows the subscription settings screen as a fixed-size dialog on tablets. Unlike the other
 * settings dialogs, it builds its own MaterialAlertDialog with no background insets and sets the
 * window size once from ZmBrowserUtils.getScaledSize. onViewCreated only pads the content and sets
 * it into the dialog, with no resizing on later layout changes.
 */
package com.belrozo.videobox.fragment.tablet.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.billing.SubscriptionBaseDialogFragment;

import us.zoom.libtools.utils.ZmBrowserUtils;
import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.videomeetings.R;

public class SubscriptionSettingDialogFragment extends SubscriptionBaseDialogFragment {

    public static final String TAG = "SubscriptionSettingDialogFragment";

    /**
     * Factor passed to getScaledSize for the window width; the height uses 1.2f instead.
     */
    private static final float DEFAULT_WIDTH_RATIO = 0.7f;

    public static void showDialog(FragmentManager fragmentManager) {
        if (FragmentShowChecker.shouldShow(fragmentManager, TAG, null)) {
            SubscriptionSettingDialogFragment dialog = new SubscriptionSettingDialogFragment();
            dialog.showNow(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Zero insets on all four sides let the dialog background reach the window edges.
        Dialog dialog = new MaterialAlertDialogBuilder(requireContext())
                .setBackgroundInsetStart(0)
                .setBackgroundInsetTop(0)
                .setBackgroundInsetEnd(0)
                .setBackgroundInsetBottom(0)
                .create();
        Window window = dialog.getWindow();
        // getWindow can return null, in which case none of the attributes below are applied.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // OR-ing adds dimming behind the dialog while keeping any flags already set.
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.gravity = Gravity.CENTER;
            params.width = ZmBrowserUtils.getScaledSize(requireContext(), DEFAULT_WIDTH_RATIO);
            params.height = ZmBrowserUtils.getScaledSize(requireContext(), 1.2f);
            // The attributes only reach the window once they are written back with setAttributes.
            window.setAttributes(params);
        }
        return dialog;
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
        // No layout listener is added here, so the size fixed in onCreateDialog stays even if the
        // content changes.
        if (dialog instanceof AlertDialog && getShowsDialog()) {
            ((AlertDialog) dialog).setView(view);
        }
    }
}
