/*
 * The meeting's modes as the meeting features ask for them: restricted mode is the proctoring
 * (exam) mode of the default meeting, in which collaboration features stay off.
 */
package com.belrozo.videobox.conference.helper;

import com.belrozo.videobox.conference.jni.confinst.ZmDefaultConfContext;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class ConfModeHelper {

    public static boolean isRestrictedMode() {
        return ConfInstManager.getInstance().getDefaultConfInst().getConfContext()
                .isOn(ZmDefaultConfContext.Flag.PROCTORING_MODE);
    }
}
