/*
 * A "please wait" dialog: a spinner and a message, shown while a request is in flight; the page that
 * showed it dismisses it when the answer comes. Whether Back closes it is set at creation.
 */
package us.zoom.uicommon.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AlertDialog;

public class WaitingDialog extends FragmentShowChecker {

    private static final String ARG_MESSAGE = "waiting_dialog_message";

    @NonNull
    public static WaitingDialog newInstance(@StringRes int message) {
        return newInstance(message, false);
    }

    @NonNull
    public static WaitingDialog newInstance(@StringRes int message, boolean cancelable) {
        WaitingDialog dialog = new WaitingDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE, message);
        dialog.setArguments(args);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LinearLayout panel = new LinearLayout(requireContext());
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        panel.setPadding(pad, pad, pad, pad);
        panel.addView(new ProgressBar(requireContext()));
        TextView text = new TextView(requireContext());
        text.setPadding(pad, 0, 0, 0);
        int message = requireArguments().getInt(ARG_MESSAGE);
        if (message != 0) {
            text.setText(message);
        }
        panel.addView(text);
        return new AlertDialog.Builder(requireContext()).setView(panel).create();
    }

    /**
     * Shows a waiting dialog under the tag at once (so an answer that comes right after finds it),
     * unless the manager holds one under it already.
     */
    public static void show(@StringRes int message, boolean cancelable, @NonNull FragmentManager fm, @NonNull String tag) {
        if (shouldShow(fm, tag, null)) {
            newInstance(message, cancelable).showNow(fm, tag);
        }
    }
}
