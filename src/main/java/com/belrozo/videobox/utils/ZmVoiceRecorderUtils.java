/*
 * Answers about voice-recorder sessions: in-person meetings that only record voice.
 */
package com.belrozo.videobox.utils;

import us.zoom.meeting.inperson.ZmPersonalMeetingMgr;

public class ZmVoiceRecorderUtils {

    public static boolean isVoiceRecorderConf() {
        ZmPersonalMeetingMgr mgr = ZmPersonalMeetingMgr.getInstance();
        return mgr.hasF2fMeeting() && mgr.isVoiceRecorder();
    }
}
