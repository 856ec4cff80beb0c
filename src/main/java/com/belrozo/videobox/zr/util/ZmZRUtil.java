/*
 * How the signed-in user joins a Zoom Room from this device: the action (0 ask each time, 1 share
 * screen, 2 join the meeting) is kept per user under "join_room_method_action-" + the user key.
 */
package com.belrozo.videobox.zr.util;

import androidx.annotation.NonNull;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.utils.meeting.MeetingReminderUtils;

import us.zoom.videomeetings.R;

public class ZmZRUtil {

    /** Texts of the actions, by action. */
    public static final int[] JOIN_ROOM_TEXTS = {R.string.zm_lbl_join_room_ask, R.string.zm_lbl_join_room_share,
            R.string.zm_lbl_join_room_meeting};

    @NonNull
    public static String getUserKey() {
        return MeetingReminderUtils.getUserKey();
    }

    @NonNull
    public static String getJoinRoomMethodText(int action) {
        int index = action >= 0 && action < JOIN_ROOM_TEXTS.length ? action : 0;
        return VideoBoxApplication.getNonNullInstance().getString(JOIN_ROOM_TEXTS[index]);
    }
}
