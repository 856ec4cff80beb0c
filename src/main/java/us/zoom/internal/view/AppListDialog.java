/*
 * The in-meeting app list: a dialog listing the apps ConfAppHelper parsed last. Shown and
 * dismissed by tag, so at most one copy is up.
 */
package us.zoom.internal.view;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.helper.ConfAppHelper;

import us.zoom.videomeetings.R;

/**
 * A dialog fragment that lists the meeting's apps as plain text rows under a fixed title. The
 * static show and dismiss helpers both find it by TAG.
 */
public class AppListDialog extends DialogFragment {

    public static final String TAG = "ZmAppListDialog";

    public static void show(@NonNull FragmentManager fragmentManager) {
        // An instance already found under TAG means a copy is up, so a second one is not added.
        if (fragmentManager.findFragmentByTag(TAG) != null) {
            return;
        }
        new AppListDialog().show(fragmentManager, TAG);
    }

    public static void dismiss(@NonNull FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        // The instanceof check also skips a null lookup or another fragment that uses the same
        // tag. dismissAllowingStateLoss lets this run after the activity has saved its state.
        if (fragment instanceof AppListDialog) {
            ((AppListDialog) fragment).dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The list is read once, when the dialog is built, so apps parsed later show only after
        // the dialog is recreated.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_list_item_1, ConfAppHelper.getConfApps());
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.zm_title_apps_in_meeting)
                .setAdapter(adapter, null)
                .create();
    }
}
