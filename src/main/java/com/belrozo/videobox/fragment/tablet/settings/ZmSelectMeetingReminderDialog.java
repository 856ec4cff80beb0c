/*
 * Presents the inherited meeting-reminder selection screen as a dialog instead of a full screen.
 * launch guards the show with a tag check and commits it synchronously. The window comes from
 * DialogUtils.createDialog. onViewCreated trims the padding, swaps the content view into the
 * AlertDialog and asks the inherited adjustDialogSize to refit the window after each layout
 * change.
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
import com.belrozo.videobox.fragment.ZmSelectMeetingReminderFragment;

import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.videomeetings.R;

public class ZmSelectMeetingReminderDialog extends ZmSelectMeetingReminderFragment {

    /**
     * This is the fragment tag given to showNow and the key consulted by shouldShow before a new
     * instance is made.
     */
    public static final String ZM_SELECT_MEETING_REMINDER_TAG = "ZmSelectMeetingReminderDialogFragment";

    public static void launch(@NonNull FragmentManager fm, int requestCode) {
        // showNow adds the fragment immediately, so once launch returns the fragment manager
        // already holds it under this tag.
        if (FragmentShowChecker.shouldShow(fm, ZM_SELECT_MEETING_REMINDER_TAG, null)) {
            ZmSelectMeetingReminderDialog fragment = new ZmSelectMeetingReminderDialog();
            Bundle args = new Bundle();
            args.putInt("fragment_result_request_code", requestCode);
            fragment.setArguments(args);
            fragment.showNow(fm, ZM_SELECT_MEETING_REMINDER_TAG);
        }
    }

    /**
     * The returned window replaces the one the superclass would build, and its look is decided by
     * DialogUtils with the factor 0.7F.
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
        // The pixel size comes from the application's resources. Because setPadding overwrites
        // every side, only a bottom inset remains.
        view.setPadding(0, 0, 0, paddingSmall);
        Dialog dialog = getDialog();
        // Both conditions are needed: the window must be an AlertDialog for setView, and
        // getShowsDialog must be true, or the fragment is not shown as a dialog at all.
        if (dialog instanceof AlertDialog && this.getShowsDialog()) {
            ((AlertDialog)dialog).setView(view);
            // The listener is added to a fresh view each time onViewCreated runs, so every layout
            // pass of that view triggers adjustDialogSize.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    ZmSelectMeetingReminderDialog.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
