/*
 * Shows the vanity-URL edit screen as a tablet dialog. showDialog puts the given name into the
 * arguments under VanityUrlBaseDialogFragment.ARG_VANITY_URL and commits the fragment immediately.
 * onCreateDialog builds the window. onViewCreated pads the content when a context exists, sets it
 * into the AlertDialog and recalculates the dialog size after every layout.
 */
package com.belrozo.videobox.fragment.tablet.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.fragment.VanityUrlBaseDialogFragment;

import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.uicommon.utils.DialogUtils;
import us.zoom.videomeetings.R;

public class VanityURLModifyDialogFragment extends VanityUrlBaseDialogFragment {

    public static final String TAG = "VanityURLModifyDialogFragment";

    public static void showDialog(@NonNull FragmentManager fragmentManager, final String vanityName) {

        if (FragmentShowChecker.shouldShow(fragmentManager, TAG, null)) {
            VanityURLModifyDialogFragment dialog = new VanityURLModifyDialogFragment();
            Bundle bundle = new Bundle();
            // vanityName is stored as given, including null, under the key constant from the base
            // class.
            bundle.putString(VanityUrlBaseDialogFragment.ARG_VANITY_URL, vanityName);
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
        // A null context skips only the padding, not the dialog wiring that follows.
        if (getContext() != null) {
            int paddingSize = getContext().getResources()
                    .getDimensionPixelSize(R.dimen.zm_padding_small_size);
            anchor.setPadding(0, 0, 0, paddingSize);
        }

        Dialog dialog = getDialog();
        // When the dialog is not an AlertDialog, or the fragment is not acting as a dialog, no
        // listener is registered.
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
