/*
 * Answers about the user's phone system (PBX) account.
 */
package com.belrozo.videobox.utils.pbx;

import com.belrozo.videobox.sip.server.CmmSIPCallManager;

public class ZmPbxUtils {

    /** The account's policy restricts the phone system. */
    public static boolean isPbxRestricted() {
        return CmmSIPCallManager.getInstance().isPbxRestricted();
    }
}
