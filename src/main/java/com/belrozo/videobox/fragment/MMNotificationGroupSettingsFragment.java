/*
 * How a chat group notifies (0 all messages, 1 mentions only, 2 nothing) for the group in the
 * argument "sessionId", kept under "mm_group_notify_" + the id; the group is added to the exception
 * groups. Result: "sessionId" and "notify_level".
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.videomeetings.R;

public class MMNotificationGroupSettingsFragment extends SettingChoiceFragment {

    @NonNull
    private String sessionId() {
        Bundle args = getArguments();
        String id = args == null ? null : args.getString("sessionId");
        return id == null ? "" : id;
    }

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_group_notification;
    }

    @NonNull
    @Override
    protected String[] getChoices(@NonNull Context context) {
        return texts(context, R.string.zm_lbl_notify_all, R.string.zm_lbl_notify_mentions, R.string.zm_lbl_notify_nothing);
    }

    @Override
    protected int getSelectedChoice() {
        return PreferenceUtil.readIntValue("mm_group_notify_" + sessionId(), 0);
    }

    @NonNull
    @Override
    protected Bundle onChoose(int index) {
        PreferenceUtil.saveIntValue("mm_group_notify_" + sessionId(), index);
        MMNotificationExceptionGroupsSettingsFragment.addExceptionGroup(sessionId());
        Bundle result = intResult("notify_level", index);
        result.putString("sessionId", sessionId());
        return result;
    }
}
