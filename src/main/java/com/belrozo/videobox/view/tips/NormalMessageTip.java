/*
 * Shows a plain message tip: its icon and message in a small dialog without a title, under the
 * tip's type as tag, so a new tip of a type replaces the one showing. A tip with a duration closes
 * by itself after it; one without stays until the user closes it.
 */
package com.belrozo.videobox.view.tips;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.viewmodel.model.ui.NormalTipMessage;

public class NormalMessageTip extends DialogFragment {

    /**
     * Keys of the arguments Bundle: onCreateDialog and onStart read the tip back from it, so a
     * fragment the system recreates shows the same tip.
     */
    private static final String ARG_ICON = "tip_icon";
    private static final String ARG_MESSAGE = "tip_message";
    private static final String ARG_DURATION = "tip_duration";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable kept in a field, so onStop can remove exactly the callback onStart posted.
     */
    private final Runnable mClose = this::dismissAllowingStateLoss;

    public static void show(@Nullable FragmentManager fragmentManager, @NonNull NormalTipMessage tip) {
        // Showing after the state is saved would make the fragment commit throw, so the tip is
        // dropped then.
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        // The tip's type is the tag, so a tip of the same type still showing is closed before the
        // new one is added.
        Fragment old = fragmentManager.findFragmentByTag(tip.getType());
        if (old instanceof DialogFragment) {
            ((DialogFragment) old).dismissAllowingStateLoss();
        }
        Bundle args = new Bundle();
        args.putInt(ARG_ICON, tip.getIconRes());
        CharSequence message = tip.getMessage();
        // An unstyled message is stored as a plain String, which drops any spans; a null message
        // stays null.
        args.putCharSequence(ARG_MESSAGE, tip.isStyled() || message == null ? message : message.toString());
        args.putLong(ARG_DURATION, tip.getDuration());
        NormalMessageTip fragment = new NormalMessageTip();
        fragment.setArguments(args);
        fragment.show(fragmentManager, tip.getType());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        TextView text = new TextView(requireContext());
        text.setText(args.getCharSequence(ARG_MESSAGE));
        text.setCompoundDrawablesWithIntrinsicBounds(args.getInt(ARG_ICON), 0, 0, 0);
        // 12 dp in pixels, e.g. 24 at density 2.0, used for the padding and the gap between icon
        // and text.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setCompoundDrawablePadding(pad);
        AppCompatDialog dialog = new AppCompatDialog(requireContext());
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(text);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        long duration = requireArguments().getLong(ARG_DURATION);
        // The timer restarts with the full duration on every start, so a 3000 ms tip that was
        // stopped and restarted stays 3 s more.
        if (duration > 0) {
            mHandler.postDelayed(mClose, duration);
        }
    }

    @Override
    public void onStop() {
        // Cancels the pending close so it cannot fire while the dialog is stopped; onStart posts
        // it again.
        mHandler.removeCallbacks(mClose);
        super.onStop();
    }
}
