/*
 * Asks the user to rate the room system they just met in, from one to five stars; Submit hands the
 * rating to the room-system engine, Cancel closes without rating.
 */
package com.belrozo.videobox.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.zr.ZmZRMgr;

import us.zoom.videomeetings.R;

public class RateRoomFragment extends DialogFragment {

    public static final String TAG = "RateRoomFragment";

    public static void show(@NonNull FragmentManager fm) {
        if (fm.findFragmentByTag(TAG) == null && !fm.isStateSaved()) {
            new RateRoomFragment().show(fm, TAG);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        RatingBar stars = new RatingBar(requireContext());
        stars.setId(R.id.rateRoomStars);
        stars.setNumStars(5);
        stars.setStepSize(1);
        return new AlertDialog.Builder(requireContext()).setTitle(R.string.zm_rate_room_title).setView(stars)
                .setPositiveButton(R.string.zm_rate_room_submit, (d, which) -> {
                    if (stars.getRating() >= 1) {
                        ZmZRMgr.getInstance().rateRoom((int) stars.getRating());
                    }
                })
                .setNegativeButton(R.string.zm_btn_cancel, null).create();
    }
}
