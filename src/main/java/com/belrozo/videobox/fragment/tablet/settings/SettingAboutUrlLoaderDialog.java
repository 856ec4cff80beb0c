/*
 * Shows the settings "about" URL-loader screen as a dialog and passes the caller's mode value as a
 * fragment argument. launch stores the mode in a Bundle, attaches it and shows the fragment
 * synchronously under a tag. onCreateDialog builds the window with DialogUtils. onViewCreated
 * places the content into the AlertDialog and asks adjustDialogSize to refit it after each layout
 * change.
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
import com.belrozo.videobox.fragment.SettingAboutUrlLoaderFragment;

import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.videomeetings.R;

public class SettingAboutUrlLoaderDialog extends SettingAboutUrlLoaderFragment {
    /**
     * The same string is the shouldShow key and the showNow tag.
     */
    public static final String SETTING_ABOUT_URL_LOADER_TAG = "SettingAboutUrlLoaderDialogFragment";

    public static void launch(@NonNull FragmentManager fm, int mode) {
        if (FragmentShowChecker.shouldShow(fm, SETTING_ABOUT_URL_LOADER_TAG, null)) {
            SettingAboutUrlLoaderDialog fragment = new SettingAboutUrlLoaderDialog();
            // The Bundle is kept across recreation, so the mode survives a configuration change.
            // The "mode" key must match what the superclass reads.
            Bundle args = new Bundle();
            args.putInt("mode", mode);
            // Arguments are attached before showNow, because Fragment.setArguments throws
            // IllegalStateException once the fragment is added and its state is saved.
            fragment.setArguments(args);
            fragment.showNow(fm, SETTING_ABOUT_URL_LOADER_TAG);
        }
    }

    @Override
    public android.app.Dialog onCreateDialog( Bundle savedInstanceState) {
        // requireContext throws IllegalStateException if detached. The window comes from
        // DialogUtils with 0.7F.
        return us.zoom.uicommon.utils.DialogUtils.createDialog(this.requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources res = VideoBoxApplication.getNonNullInstance().getResources();
        int paddingSmall = res.getDimensionPixelSize(R.dimen.zm_padding_small_size);
        // setPadding overwrites the layout's left, top and right padding with 0, keeping only the
        // bottom gap.
        view.setPadding(0, 0, 0, paddingSmall);
        Dialog dialog = getDialog();
        // The view moves into the window and the listener is added only for an AlertDialog shown
        // as a dialog.
        if (dialog instanceof AlertDialog && this.getShowsDialog()) {
            ((AlertDialog)dialog).setView(view);
            // Every layout pass of the content view calls adjustDialogSize on the captured window.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    SettingAboutUrlLoaderDialog.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
