/*
 * PT's sender of actions to the meeting process, over the business-line messenger.
 */
package com.belrozo.videobox.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.component.blbase.blcore.IZmBusinessLine;
import us.zoom.component.blbase.blcore.messenger.BLMessenger;

public class ZmMeetingMessageSender {

    private static final ZmMeetingMessageSender sInstance = new ZmMeetingMessageSender();

    @NonNull
    public static ZmMeetingMessageSender getInstance() {
        return sInstance;
    }

    /** action: an IZmMeetingAwareMessage ordinal. True when the meeting handled it. */
    public boolean sendMessage(int action, @Nullable byte[] param) {
        return BLMessenger.getInstance().sendAction(IZmBusinessLine.Platform, IZmBusinessLine.Meeting, action, param);
    }
}
