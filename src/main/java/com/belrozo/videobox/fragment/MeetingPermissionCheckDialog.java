/*
 * Shows the user whether the permissions meeting reminders need are on (notifications, and exact
 * alarms where the system asks for them) and offers to open the app's settings to turn them on.
 * One instance at a time per screen; the in-meeting flag travels in the arguments.
 */
package com.belrozo.videobox.fragment;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import us.zoom.libtools.utils.SettingsUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.fragment.BaseDialogFragment;
import us.zoom.videomeetings.R;

public class MeetingPermissionCheckDialog extends BaseDialogFragment {

    private static final String TAG = "MeetingPermissionCheckDialog";
    /** Argument: whether the check was opened from inside a meeting. */
    public static final String ARG_IN_MEETING = "in_meeting";

    public static void show(@NonNull ZMActivity activity, boolean inMeeting) {
        if (!shouldShow(activity.getSupportFragmentManager(), TAG, null)) {
            return;
        }
        MeetingPermissionCheckDialog dialog = new MeetingPermissionCheckDialog();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IN_MEETING, inMeeting);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        boolean notifications = NotificationManagerCompat.from(context).areNotificationsEnabled();
        boolean alarms = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).canScheduleExactAlarms();
        String message = getString(R.string.zm_lbl_permission_check_notifications,
                getString(notifications ? R.string.zm_lbl_permission_on : R.string.zm_lbl_permission_off))
                + "\n" + getString(R.string.zm_lbl_permission_check_alarms,
                getString(alarms ? R.string.zm_lbl_permission_on : R.string.zm_lbl_permission_off));
        return new AlertDialog.Builder(context)
                .setTitle(R.string.zm_title_permission_check)
                .setMessage(message)
                .setPositiveButton(R.string.zm_btn_open_settings_33300,
                        (d, which) -> SettingsUtils.openAppSettings(context, context.getPackageName()))
                .setNegativeButton(R.string.zm_btn_cancel, null)
                .create();
    }
}
