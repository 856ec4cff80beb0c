/*
 * The meeting reminder of the signed-in user: the action (0 off, 1/2/3 remind 5/10/15 minutes
 * before) is kept per user under "meeting_reminder_action-" + the user key (the active account's
 * id, "" when signed out).
 */
package com.belrozo.videobox.utils.meeting;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ModuleLocator;
import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.module.api.sign.IZmSignService;
import us.zoom.module.api.sign.LoginApp;
import us.zoom.module.api.sign.model.UserAccount;
import us.zoom.videomeetings.R;

public class MeetingReminderUtils {

    /** Texts of the actions, by action. */
    public static final int[] REMINDER_TEXTS = {R.string.zm_lbl_meeting_reminder_off, R.string.zm_lbl_meeting_reminder_5,
            R.string.zm_lbl_meeting_reminder_10, R.string.zm_lbl_meeting_reminder_15};

    @NonNull
    public static String getUserKey() {
        IZmSignService sign = (IZmSignService) ModuleLocator.getService(IZmSignService.class);
        LoginApp app = sign == null ? null : sign.getLoginApp();
        UserAccount account = app == null ? null : app.getActiveAccount();
        return account == null || account.zoomUid == null ? "" : account.zoomUid;
    }

    @NonNull
    public static String getReminderText(int action) {
        int index = action >= 0 && action < REMINDER_TEXTS.length ? action : 0;
        return VideoBoxApplication.getNonNullInstance().getString(REMINDER_TEXTS[index]);
    }
}
