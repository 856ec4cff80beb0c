/*
 * Answers questions about the state of the meeting this process runs. Poll events that arrive while
 * no meeting runs here (late events of a meeting already left) are stale and to be ignored.
 */
package com.belrozo.videobox.conference.helper;

import com.belrozo.videobox.VideoBoxApplication;

public class ConfStateHelper {

    public static boolean shouldIgnorePollingStatus() {
        VideoBoxApplication app = VideoBoxApplication.getInstance();
        return app == null || !app.isConfProcessRunning();
    }

    /** Whether the meeting blocks video effects. */
    public static boolean isVideoEffectsBlocked() {
        return com.belrozo.videobox.conference.module.confinst.ConfInstManager.getInstance()
                .getDefaultConfInst().getConfContext().isVideoEffectsBlocked();
    }
}
