/*
 * Number rules of the phone account: in raw number mode numbers are used exactly as typed.
 */
package com.belrozo.videobox.sip;

import com.belrozo.videobox.sip.server.CmmSIPCallManager;

public class SipNumberHelper {

    public static boolean isRawNumberMode() {
        return CmmSIPCallManager.getInstance().isRawNumberMode();
    }
}
