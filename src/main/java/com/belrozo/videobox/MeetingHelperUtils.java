/*
 * Fetches the MeetingHelper from the conference app of the ZmPTApp singleton, walking that chain
 * afresh on every call.
 */
package com.belrozo.videobox;

import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.ZmPTApp;

public final class MeetingHelperUtils {
    public static MeetingHelper getMeetingHelper2() {
        return ZmPTApp.getInstance().getConfApp().getMeetingHelper();
    }
}
