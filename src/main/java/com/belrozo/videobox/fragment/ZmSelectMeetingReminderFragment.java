/*
 * Picks the signed-in user's meeting reminder (MeetingReminderUtils actions). Result:
 * "meeting_reminder_action".
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.utils.meeting.MeetingReminderUtils;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The stored index is a position in MeetingReminderUtils.REMINDER_TEXTS, so changing that array's
 * order changes what saved values mean.
 */
public class ZmSelectMeetingReminderFragment extends SettingChoiceFragment {

    public static void show(@NonNull ZMActivity activity, int requestCode) {
        // Opens with no arguments, and the chosen index returns to the caller under requestCode.
        SimpleActivity.show(activity, ZmSelectMeetingReminderFragment.class.getName(), null, requestCode, 0, false, 0);
    }

    @NonNull
    private static String key() {
        // The user-key suffix gives each signed-in user a separate stored reminder.
        return "meeting_reminder_action-".concat(MeetingReminderUtils.getUserKey());
    }

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_meeting_reminder;
    }

    @NonNull
    @Override
    protected String[] getChoices(@NonNull Context context) {
        return texts(context, MeetingReminderUtils.REMINDER_TEXTS);
    }

    @Override
    protected int getSelectedChoice() {
        // Falls back to the first reminder option when this user has nothing stored.
        return PreferenceUtil.readIntValue(key(), 0);
    }

    @NonNull
    @Override
    protected Bundle onChoose(int index) {
        // Saved before the result is returned, so the page and the caller both see the new value.
        PreferenceUtil.saveIntValue(key(), index);
        return intResult("meeting_reminder_action", index);
    }
}
