/*
 * Shows the chat do-not-disturb settings screen as a dialog window. launch adds a fresh instance
 * synchronously under a tag when the tag check passes. onCreateDialog obtains the window from
 * DialogUtils. onViewCreated trims the content padding, sets the view as the AlertDialog's content
 * and keeps the window fitted by calling adjustDialogSize after each layout pass.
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
import com.belrozo.videobox.fragment.MMNotificationDndSettingsFragment;

import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.videomeetings.R;

public class MMNotificationDndSettingsDialog extends MMNotificationDndSettingsFragment {

    /**
     * This constant is the key for shouldShow and the tag under which showNow adds the fragment.
     */
    public static final String MM_NOTIFICATION_DND_SETTINGS_TAG = "MMNotificationDndSettingsDialogFragment";

    public static void launch(@NonNull FragmentManager fm) {
        // showNow commits the transaction synchronously, so the fragment is present under this tag
        // when launch returns.
        if (FragmentShowChecker.shouldShow(fm, MM_NOTIFICATION_DND_SETTINGS_TAG, null)) {
            new MMNotificationDndSettingsDialog().showNow(fm, MM_NOTIFICATION_DND_SETTINGS_TAG);
        }
    }

    @Override
    public android.app.Dialog onCreateDialog( Bundle savedInstanceState) {
        // requireContext throws if the fragment is detached. 0.7F is forwarded to DialogUtils
        // unchanged.
        return us.zoom.uicommon.utils.DialogUtils.createDialog(this.requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources res = VideoBoxApplication.getNonNullInstance().getResources();
        int paddingSmall = res.getDimensionPixelSize(R.dimen.zm_padding_small_size);
        // setPadding replaces the layout's padding on all sides, leaving only a small bottom
        // inset.
        view.setPadding(0, 0, 0, paddingSmall);
        Dialog dialog = getDialog();
        // When the fragment is not shown as a dialog, or the window is not an AlertDialog, the
        // view stays in place and no resize listener is added.
        if (dialog instanceof AlertDialog && this.getShowsDialog()) {
            ((AlertDialog)dialog).setView(view);
            // Each layout pass of the content view, including size changes, calls adjustDialogSize
            // with the captured dialog.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    MMNotificationDndSettingsDialog.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
