/*
 * Picks how the signed-in user joins a Zoom Room (ZmZRUtil actions). Result: "join_room_method_action".
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.zr.util.ZmZRUtil;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The stored index is a position in ZmZRUtil.JOIN_ROOM_TEXTS, so reordering that array changes
 * what saved values mean.
 */
public class SelectJoinRoomMethodFragment extends SettingChoiceFragment {

    public static void show(@NonNull ZMActivity activity, int requestCode) {
        // Opens with no arguments; the pick comes back as the activity result under requestCode.
        SimpleActivity.show(activity, SelectJoinRoomMethodFragment.class.getName(), null, requestCode, 0, false, 0);
    }

    @NonNull
    private static String key() {
        // The key is suffixed with the user key, so each signed-in user keeps a separate choice.
        return "join_room_method_action-".concat(ZmZRUtil.getUserKey());
    }

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_join_room_method;
    }

    @NonNull
    @Override
    protected String[] getChoices(@NonNull Context context) {
        return texts(context, ZmZRUtil.JOIN_ROOM_TEXTS);
    }

    @Override
    protected int getSelectedChoice() {
        // When nothing is stored for this user, the first entry is selected.
        return PreferenceUtil.readIntValue(key(), 0);
    }

    @NonNull
    @Override
    protected Bundle onChoose(int index) {
        // The value is saved before the result is returned, so getSelectedChoice already reports
        // the new choice on the next click.
        PreferenceUtil.saveIntValue(key(), index);
        return intResult("join_room_method_action", index);
    }
}
