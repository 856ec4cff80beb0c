/*
 * Shows the chat notification exception-groups screen as a dialog and passes the caller's request
 * code as an argument. launch stores the code under "fragment_result_request_code" and shows the
 * fragment synchronously under a tag. onCreate then registers the fragment with
 * FragmentResultHelper under its inherited target id. onCreateDialog and onViewCreated build a
 * DialogUtils window, make the content view its body and refit it through adjustDialogSize on each
 * layout pass.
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
import com.belrozo.videobox.fragment.MMNotificationExceptionGroupsSettingsFragment;

import us.zoom.uicommon.fragment.FragmentResultHelper;
import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.videomeetings.R;

public class MMNotificationExceptionGroupsSettingsDialog extends MMNotificationExceptionGroupsSettingsFragment {

    /**
     * This tag is given to both shouldShow and showNow.
     */
    public static final String MM_NOTIFICATION_EXCEPTION_GROUPS_TAG = "MMNotificationExceptionGroupsSettingsDialogFragment";

    public static void launch(@NonNull FragmentManager fm, int requestCode) {
        if (FragmentShowChecker.shouldShow(fm, MM_NOTIFICATION_EXCEPTION_GROUPS_TAG, null)) {
            MMNotificationExceptionGroupsSettingsDialog fragment = new MMNotificationExceptionGroupsSettingsDialog();
            // The arguments Bundle survives fragment recreation, so the request code is still
            // present after a configuration change. The key must match the superclass.
            Bundle args = new Bundle();
            args.putInt("fragment_result_request_code", requestCode);
            // setArguments comes before showNow, since Fragment.setArguments throws
            // IllegalStateException after the fragment is added and its state is saved.
            fragment.setArguments(args);
            fragment.showNow(fm, MM_NOTIFICATION_EXCEPTION_GROUPS_TAG);
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The call follows super.onCreate so the inherited setup has finished before
        // getFragmentResultTargetId is read. It runs again whenever the fragment is recreated.
        FragmentResultHelper.setResultTarget(this, this.getFragmentResultTargetId());
    }

    @Override
    public android.app.Dialog onCreateDialog( Bundle savedInstanceState) {
        // requireContext throws if the fragment is detached. 0.7F is passed to DialogUtils
        // unchanged.
        return us.zoom.uicommon.utils.DialogUtils.createDialog(this.requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources res = VideoBoxApplication.getNonNullInstance().getResources();
        int paddingSmall = res.getDimensionPixelSize(R.dimen.zm_padding_small_size);
        // The layout's padding is replaced on every side, leaving only a small bottom inset.
        view.setPadding(0, 0, 0, paddingSmall);
        Dialog dialog = getDialog();
        // An embedded fragment, or a window that is not an AlertDialog, skips setView and never
        // gets the resize listener.
        if (dialog instanceof AlertDialog && this.getShowsDialog()) {
            ((AlertDialog)dialog).setView(view);
            // Each layout change of the content view calls adjustDialogSize with the captured
            // dialog.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    MMNotificationExceptionGroupsSettingsDialog.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
