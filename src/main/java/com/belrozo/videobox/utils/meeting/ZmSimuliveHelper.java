/*
 * Answers about simulive (pre-recorded, played as live) webinars.
 */
package com.belrozo.videobox.utils.meeting;

import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class ZmSimuliveHelper {

    /** The jid of the simulive webinar's host; null when the meeting is no simulive webinar. */
    @Nullable
    public static String getHostJid() {
        return ConfInstManager.getInstance().getDefaultConfInst().getConfContext().getSimuliveHostJid();
    }
}
