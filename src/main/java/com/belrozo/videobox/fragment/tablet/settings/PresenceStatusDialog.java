/*
 * Shows the presence-status screen inside a dialog window and is marked deprecated. launch adds it
 * synchronously under a tag when shouldShow allows it. onCreateDialog obtains the window from
 * DialogUtils. Unlike the other settings dialogs, onViewCreated only moves the view into the
 * AlertDialog and registers no layout listener, so adjustDialogSize is never called from here.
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
import com.belrozo.videobox.fragment.PresenceStatusFragment;

import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.videomeetings.R;

@Deprecated
public class PresenceStatusDialog extends PresenceStatusFragment {

    /**
     * This is the key for shouldShow and the tag for showNow.
     */
    public static final String PRESENCE_STATUS_TAG = "PresenceStatusDialogFragment";

    public static void launch(@NonNull FragmentManager fm) {
        if (FragmentShowChecker.shouldShow(fm, PRESENCE_STATUS_TAG, null)) {
            new PresenceStatusDialog().showNow(fm, PRESENCE_STATUS_TAG);
        }
    }

    @Override
    public android.app.Dialog onCreateDialog( Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached. The window's style comes from
        // DialogUtils with 0.7F.
        return us.zoom.uicommon.utils.DialogUtils.createDialog(this.requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources res = VideoBoxApplication.getNonNullInstance().getResources();
        int paddingSmall = res.getDimensionPixelSize(R.dimen.zm_padding_small_size);
        // setPadding resets the layout's left, top and right padding to 0 and keeps a small bottom
        // gap.
        view.setPadding(0, 0, 0, paddingSmall);
        Dialog dialog = getDialog();
        // The view is handed to the AlertDialog only when the fragment really shows as a dialog.
        // The window size is then whatever it was at creation.
        if (dialog instanceof AlertDialog && this.getShowsDialog()) {
            ((AlertDialog)dialog).setView(view);
        }
    }
}
