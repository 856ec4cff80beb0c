/*
 * Tells the user that starting the call failed because this version of the app is too old, and asks
 * them to update it. OK closes it.
 */
package com.belrozo.videobox.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class StartCallNeedUpdateFragment extends DialogFragment {

    public static final String TAG = "StartCallNeedUpdateFragment";

    public static void show(@NonNull FragmentManager fm) {
        if (fm.findFragmentByTag(TAG) == null && !fm.isStateSaved()) {
            new StartCallNeedUpdateFragment().show(fm, TAG);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setTitle(R.string.zm_start_call_need_update_title)
                .setMessage(R.string.zm_start_call_need_update_message)
                .setPositiveButton(R.string.zm_btn_ok, null).create();
    }
}
