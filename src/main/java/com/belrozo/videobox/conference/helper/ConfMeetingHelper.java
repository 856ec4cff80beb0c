/*
 * Answers meeting-level questions from the default conference instance.
 */
package com.belrozo.videobox.conference.helper;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import us.zoom.meeting.inperson.ZmPersonalMeetingMgr;

public class ConfMeetingHelper {

    /** Whether the meeting lets participants record to their device. */
    public static boolean isLocalRecordAllowed() {
        return ConfInstManager.getInstance().getDefaultConfInst().getConfContext().isLocalRecordAllowed();
    }

    /** Whether this client runs an in-person (face-to-face) meeting. */
    public static boolean hasF2fMeeting() {
        return ZmPersonalMeetingMgr.getInstance().hasF2fMeeting();
    }
}
