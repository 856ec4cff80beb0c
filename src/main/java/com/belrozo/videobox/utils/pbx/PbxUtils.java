/*
 * Answers about the user's phone (PBX) account from the SIP engine.
 */
package com.belrozo.videobox.utils.pbx;

import com.belrozo.videobox.sip.server.CmmSIPCallManager;

public class PbxUtils {

    /** Whether the user takes calls as a call-center agent. */
    public static boolean isCallCenter() {
        return CmmSIPCallManager.getInstance().isCallCenterMode();
    }
}
