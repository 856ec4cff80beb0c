/*
 * Stands in for the engine's restricted mode: a client the account's network restriction keeps
 * from sharing and from video effects. Off until the engine reports it.
 */
package com.belrozo.videobox;

public class ZmRestrictionHelper {

    private static volatile boolean sRestrictedMode;

    public static boolean isRestrictedMode() {
        return sRestrictedMode;
    }

    public static void setRestrictedMode(boolean restricted) {
        sRestrictedMode = restricted;
    }
}
