/*
 * Looks up meeting participants for the chat and the features next to it, in the default
 * conference instance.
 */
package com.belrozo.videobox.confapp.meeting.chat;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class MeetingChatHelper {

    @Nullable
    public static CmmUser getUserById(long userId) {
        return ConfInstManager.getInstance().getDefaultUserList().getUserById(userId);
    }
}
