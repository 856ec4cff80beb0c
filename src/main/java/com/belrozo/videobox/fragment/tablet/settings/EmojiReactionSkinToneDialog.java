/*
 * Shows the emoji-reaction skin-tone screen as a dialog and passes the caller's request code as a
 * fragment argument. launch stores the code under "fragment_result_request_code", then shows the
 * fragment synchronously under a tag. onCreateDialog builds the window through DialogUtils.
 * onViewCreated moves the content view into the AlertDialog and refits it with adjustDialogSize
 * after each layout.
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
import com.belrozo.videobox.fragment.EmojiReactionSkinToneFragment;

import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.videomeetings.R;

public class EmojiReactionSkinToneDialog extends EmojiReactionSkinToneFragment {

    /**
     * This tag is given to both shouldShow and showNow.
     */
    public static final String EMOJI_REACTION_SKIN_TONE_TAG = "EmojiReactionSkinToneDialogFragment";

    public static void launch(@NonNull FragmentManager fm, int requestCode) {
        if (FragmentShowChecker.shouldShow(fm, EMOJI_REACTION_SKIN_TONE_TAG, null)) {
            EmojiReactionSkinToneDialog fragment = new EmojiReactionSkinToneDialog();
            // The Bundle is retained across recreation, so the request code survives a
            // configuration change. The key string must match what the superclass reads.
            Bundle args = new Bundle();
            args.putInt("fragment_result_request_code", requestCode);
            // The arguments must be set before showNow, since Fragment.setArguments throws
            // IllegalStateException after the fragment is added and its state is saved.
            fragment.setArguments(args);
            fragment.showNow(fm, EMOJI_REACTION_SKIN_TONE_TAG);
        }
    }

    @Override
    public android.app.Dialog onCreateDialog( Bundle savedInstanceState) {
        // requireContext throws if detached. The window comes from DialogUtils with 0.7F.
        return us.zoom.uicommon.utils.DialogUtils.createDialog(this.requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources res = VideoBoxApplication.getNonNullInstance().getResources();
        int paddingSmall = res.getDimensionPixelSize(R.dimen.zm_padding_small_size);
        // Left, top and right padding from the layout are replaced with 0. Only a small bottom
        // inset remains.
        view.setPadding(0, 0, 0, paddingSmall);
        Dialog dialog = getDialog();
        // The view is moved and the listener added only for an AlertDialog while getShowsDialog is
        // true.
        if (dialog instanceof AlertDialog && this.getShowsDialog()) {
            ((AlertDialog)dialog).setView(view);
            // Every layout pass of the content calls adjustDialogSize on the captured dialog.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    EmojiReactionSkinToneDialog.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
