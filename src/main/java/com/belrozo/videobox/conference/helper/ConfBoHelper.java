/*
 * Answers breakout-room questions from the conference instances: the user is in a breakout
 * meeting while the current instance is the breakout one (type 5); the new breakout flow's state
 * comes from the default instance's status.
 */
package com.belrozo.videobox.conference.helper;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class ConfBoHelper {

    /** Conference instance type of a breakout room. */
    public static final int BO_INST_TYPE = 5;

    public static boolean isInBOMeeting() {
        return ConfInstManager.getInstance().getCurrentConfInstType() == BO_INST_TYPE;
    }

    public static boolean isNewBOEnabled() {
        return ConfInstManager.getInstance().getDefaultConfInst().getConfContext().isNewBOEnabled();
    }

    public static boolean isJoiningOrInNewBOSession() {
        int status = ConfInstManager.getInstance().getDefaultConfStatus().getNewBOStatus();
        return status == IDefaultConfStatus.NEW_BO_JOINING || status == IDefaultConfStatus.NEW_BO_IN_SESSION;
    }

    public static boolean isJoiningOrLeavingNewBOSession() {
        int status = ConfInstManager.getInstance().getDefaultConfStatus().getNewBOStatus();
        return status == IDefaultConfStatus.NEW_BO_JOINING || status == IDefaultConfStatus.NEW_BO_LEAVING;
    }
}
