/*
 * Shows the inherited call-control settings screen inside a floating dialog window. launch creates
 * the fragment and shows it at once under a fixed tag. onCreateDialog builds the window through
 * DialogUtils. onViewCreated then puts the inherited content view into that window and calls
 * adjustDialogSize on every later layout pass.
 */
package com.belrozo.videobox.fragment.tablet.settings;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.fragment.PhoneSettingCallControlFragment;

import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.videomeetings.R;

public class PhoneSettingCallControlDialog extends PhoneSettingCallControlFragment {

    /**
     * The same string goes to both FragmentShowChecker.shouldShow and showNow, so the check and
     * the transaction always refer to the same tag.
     */
    public static final String PHONE_SETTING_CALL_CONTROL_TAG = "PhoneSettingCallControlDialogFragment";

    public static void launch(@NonNull FragmentManager fm) {
        // When shouldShow returns false, no fragment is created. showNow commits the transaction
        // synchronously instead of queuing it.
        if (FragmentShowChecker.shouldShow(fm, PHONE_SETTING_CALL_CONTROL_TAG, null)) {
            new PhoneSettingCallControlDialog().showNow(fm, PHONE_SETTING_CALL_CONTROL_TAG);
        }
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached, so this relies
     * on the fragment manager calling it while attached.
     */
    @Override
    public android.app.Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return us.zoom.uicommon.utils.DialogUtils.createDialog(requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources res = VideoBoxApplication.getNonNullInstance().getResources();
        int paddingSmall = res.getDimensionPixelSize(R.dimen.zm_padding_small_size);
        // setPadding replaces all four sides, so left, top and right padding from the layout
        // become 0 and only the bottom keeps a small gap.
        view.setPadding(0, 0, 0, paddingSmall);
        Dialog dialog = getDialog();
        // getShowsDialog is false when the fragment is embedded in a container. In that case the
        // view stays where it is and no listener is registered.
        if (dialog instanceof AlertDialog && getShowsDialog()) {
            ((AlertDialog)dialog).setView(view);
            // The listener holds the dialog captured here, and every layout change of the content
            // view resizes that same window.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    PhoneSettingCallControlDialog.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
