/*
 * Answers whether the user is in a sub-instance of the meeting (conference instance type 8).
 */
package com.belrozo.videobox.conference.helper;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class ConfSubInstHelper {

    /** Conference instance type of a sub-instance. */
    public static final int SUB_INST_TYPE = 8;

    public static boolean isInSubInst() {
        return ConfInstManager.getInstance().getCurrentConfInstType() == SUB_INST_TYPE;
    }
}
