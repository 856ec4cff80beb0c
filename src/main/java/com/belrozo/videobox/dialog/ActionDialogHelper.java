/*
 * Shows the app's action dialog over a screen: what the user can do from anywhere, which here is
 * going to the home screen.
 */
package com.belrozo.videobox.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.belrozo.videobox.IMActivity;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.fragment.BaseDialogFragment;
import us.zoom.videomeetings.R;

public class ActionDialogHelper {

    public static final String TAG = "ActionDialog";

    /** The action dialog. */
    public static class ActionDialog extends BaseDialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireContext())
                    .setItems(new CharSequence[]{getString(R.string.zm_action_open_home)},
                            (dialog, which) -> IMActivity.show(requireContext()))
                    .create();
        }
    }

    public static void show(@NonNull ZMActivity activity) {
        if (BaseDialogFragment.shouldShow(activity.getSupportFragmentManager(), TAG, null)) {
            new ActionDialog().show(activity.getSupportFragmentManager(), TAG);
        }
    }
}
