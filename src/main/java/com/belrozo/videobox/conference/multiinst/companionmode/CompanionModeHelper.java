/*
 * Companion-mode questions for the meeting UI, answered by the companion-mode manager.
 */
package com.belrozo.videobox.conference.multiinst.companionmode;

public class CompanionModeHelper {

    /** This device is in companion mode. */
    public static boolean isEnabled() {
        return ZmCompanionModeMgr.isEnabled();
    }

    /** This device is in companion mode and connected to the user's main device. */
    public static boolean isConnected() {
        return ZmCompanionModeMgr.isConnected();
    }

    public static boolean isInCompanionMode() {
        return ZmCompanionModeMgr.isEnabled();
    }

    /**
     * This device leaves companion mode directly (no confirmation) and becomes a full participant of
     * the instance; false when it was not in companion mode. The flags are the engine's leave options.
     */
    public static boolean leaveCompanionMode(int confInstType, boolean byUser, boolean keepAudio, boolean keepVideo) {
        if (!ZmCompanionModeMgr.isEnabled()) {
            return false;
        }
        ZmCompanionModeMgr.switchDirectly();
        return true;
    }
}
