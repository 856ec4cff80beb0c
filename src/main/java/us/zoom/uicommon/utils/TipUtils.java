/*
 * Shows a short tip over the screen: a small dialog with the tip's text, under the tip's name as
 * its tag, so one tip of a name shows at a time.
 */
package us.zoom.uicommon.utils;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class TipUtils {

    /** The tip itself; its text comes in the arguments. */
    public static class TipFragment extends DialogFragment {
        static final String ARG_TEXT = "tip_text";

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            String text = getArguments() == null ? null : getArguments().getString(ARG_TEXT);
            return new AlertDialog.Builder(requireContext()).setMessage(text).create();
        }
    }

    /** Shows the tip text under the name, unless a tip of that name shows already. */
    public static void show(@Nullable FragmentManager fm, @Nullable String text, @NonNull String name) {
        if (fm == null || fm.isStateSaved() || fm.findFragmentByTag(name) != null) {
            return;
        }
        TipFragment tip = new TipFragment();
        Bundle args = new Bundle();
        args.putString(TipFragment.ARG_TEXT, text);
        tip.setArguments(args);
        tip.show(fm, name);
    }
}
