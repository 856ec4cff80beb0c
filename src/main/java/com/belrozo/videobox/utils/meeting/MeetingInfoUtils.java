/*
 * Answers facts about the meeting this client is in, from the main conference instance.
 */
package com.belrozo.videobox.utils.meeting;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.confinst.ZmConfInst;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.zr.ZmZRMgr;

public class MeetingInfoUtils {

    /** This client's node id in the meeting; 0 before it joined. */
    public static long getMyNodeId() {
        CmmUser myself = ConfInstManager.getInstance().getDefaultConfInst().getUserList().getMyself();
        return myself == null ? 0 : myself.getNodeId();
    }

    /** 0 when in no meeting. */
    public static long getMeetingNumber() {
        return ConfInstManager.getInstance().getDefaultConfInst().getMeetingNumber();
    }

    /** The running meeting can move to the paired room system. */
    public static boolean isSupportHandoffMeetingToZR() {
        ZmConfInst conf = ConfInstManager.getInstance().getDefaultConfInst();
        return conf.isInMeeting() && ZmZRMgr.getInstance().isSupportHandoffMeetingToZR();
    }
}
