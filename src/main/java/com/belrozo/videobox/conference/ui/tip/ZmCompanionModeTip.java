/*
 * The companion-mode tip: its icon and text in a small dialog without a title, closed after the
 * tip's duration. A new tip of the same type replaces the one showing.
 */
package com.belrozo.videobox.conference.ui.tip;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.viewmodel.model.ui.ZmTipInfo;

/**
 * Shows a tip as a titleless dialog holding one TextView with the icon at its left, built from the
 * icon, text and duration that show stores in the fragment's arguments. show first dismisses any
 * tip under the same type tag, then adds the new one under that tag. A main-thread timer started
 * in onStart closes the dialog after the duration, and onStop cancels it.
 */
public class ZmCompanionModeTip extends DialogFragment {

    private static final String ARG_ICON = "tip_icon";
    private static final String ARG_TEXT = "tip_text";
    private static final String ARG_DURATION = "tip_duration";

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void show(@NonNull FragmentManager fragmentManager, @NonNull ZmTipInfo tip) {
        Fragment old = fragmentManager.findFragmentByTag(tip.getTipType());
        if (old instanceof DialogFragment) {
            ((DialogFragment) old).dismissAllowingStateLoss();
        }
        // The values go in the arguments bundle so that a dialog recreated by the framework still
        // has them.
        Bundle args = new Bundle();
        args.putInt(ARG_ICON, tip.getIconRes());
        args.putString(ARG_TEXT, tip.getText());
        args.putInt(ARG_DURATION, tip.getDuration());
        ZmCompanionModeTip fragment = new ZmCompanionModeTip();
        fragment.setArguments(args);
        fragment.show(fragmentManager, tip.getTipType());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        TextView text = new TextView(requireContext());
        text.setText(args.getString(ARG_TEXT));
        text.setCompoundDrawablesWithIntrinsicBounds(args.getInt(ARG_ICON), 0, 0, 0);
        // 12 dp in pixels, truncated: a density of 2.0 gives 24 and 1.5 gives 18; the same value
        // pads the text and separates the icon from it.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setCompoundDrawablePadding(pad);
        AppCompatDialog dialog = new AppCompatDialog(requireContext());
        dialog.supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(text);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        int seconds = requireArguments().getInt(ARG_DURATION);
        if (seconds > 0) {
            // The long multiply avoids int overflow; 5 seconds gives 5000 ms. A duration of 0 or
            // less posts nothing, so the tip stays until closed some other way.
            mHandler.postDelayed(this::dismissAllowingStateLoss, seconds * 1000L);
        }
    }

    @Override
    public void onStop() {
        // Dropping the pending close means a tip that is stopped and started again waits its full
        // duration anew.
        mHandler.removeCallbacksAndMessages(null);
        super.onStop();
    }
}
