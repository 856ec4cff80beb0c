/*
 * Makes another participant of the meeting its host.
 */
package com.belrozo.videobox.conference.helper;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class AssignHostHelper {

    /** False when no participant has this node id. */
    public static boolean assignHost(long nodeId) {
        return ConfInstManager.getInstance().getDefaultConfInst().assignHost(nodeId);
    }
}
