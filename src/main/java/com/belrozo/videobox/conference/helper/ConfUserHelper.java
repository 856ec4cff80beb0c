/*
 * Questions about the participants of the current meeting, answered from the default conference
 * instance's user list.
 */
package com.belrozo.videobox.conference.helper;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class ConfUserHelper {

    /** The participant counts; entry 0 is everyone in the meeting. */
    public static int[] getUserCounts() {
        return new int[]{ConfInstManager.getInstance().getDefaultConfInst().getUserList().getUserCount()};
    }

    /**
     * Whether I am a restricted participant: an attendee of a webinar (not its host, a co-host or
     * a panelist), who only watches.
     */
    public static boolean isRestrictedUser() {
        com.belrozo.videobox.conference.module.confinst.ConfInstManager manager =
                com.belrozo.videobox.conference.module.confinst.ConfInstManager.getInstance();
        com.belrozo.videobox.confapp.CmmUser myself = manager.getDefaultUserList().getMyself();
        return manager.getDefaultConfContext().isWebinar() && myself != null
                && !myself.isHost() && !myself.isCoHost() && !myself.isPanelist();
    }
}
