/*
 * Answers about the user's phone (SIP/PBX) sign-in: its login type and phone number.
 */
package com.belrozo.videobox.sip.server;

public class ZmSipLoginHelper {

    public static boolean isLoginType(int loginType) {
        return CmmSIPCallManager.getInstance().getSipLoginType() == loginType;
    }

    public static String getSipNumber() {
        return CmmSIPCallManager.getInstance().getSipNumber();
    }
}
