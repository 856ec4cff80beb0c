/*
 * Stands in for the engine's user settings: meeting audio and video preferences kept in memory
 * (what a setter writes, the getter reads), with the engine's defaults: preview shown before video
 * starts, no-video users shown, animated reactions on and their setting visible.
 */
package com.belrozo.videobox.common.user;

public class PTSettingHelper {

    private static final PTSettingHelper sInstance = new PTSettingHelper();

    private static boolean sAutoMuteMic;
    private static boolean sMuteAudioTone;
    private static boolean sAlwaysShowVideoPreview = true;
    private static boolean sHideNoVideoUsers;
    private static boolean sAnimatedReaction = true;

    private boolean mNotOpenCamera;
    /** Whether the meeting link is copied when a meeting starts. */
    private boolean mAutoCopyLink;

    static PTSettingHelper getInstance() {
        return sInstance;
    }

    public static synchronized boolean isAutoMuteMicEnabled() {
        return sAutoMuteMic;
    }

    public static synchronized void setAutoMuteMicEnabled(boolean enabled) {
        sAutoMuteMic = enabled;
    }

    public static synchronized boolean isMuteAudioToneEnabled() {
        return sMuteAudioTone;
    }

    public static synchronized void setMuteAudioToneEnabled(boolean enabled) {
        sMuteAudioTone = enabled;
    }

    public static synchronized boolean isAlwaysShowVideoPreview() {
        return sAlwaysShowVideoPreview;
    }

    public static synchronized void setAlwaysShowVideoPreview(boolean show) {
        sAlwaysShowVideoPreview = show;
    }

    public static synchronized boolean isHideNoVideoUsers() {
        return sHideNoVideoUsers;
    }

    public static synchronized void setHideNoVideoUsers(boolean hide) {
        sHideNoVideoUsers = hide;
    }

    public static synchronized boolean isAnimatedReactionEnabled() {
        return sAnimatedReaction;
    }

    public static synchronized void setAnimatedReactionEnabled(boolean enabled) {
        sAnimatedReaction = enabled;
    }

    public static boolean isAnimatedReactionSettingVisible() {
        return true;
    }

    public synchronized boolean isNotOpenCameraEnabled() {
        return mNotOpenCamera;
    }

    public synchronized void setNotOpenCameraEnabled(boolean enabled) {
        mNotOpenCamera = enabled;
    }

    public synchronized boolean isAutoCopyLinkEnabled() {
        return mAutoCopyLink;
    }

    /**
     * A national number for display, in groups of three digits with the last four together, e.g.
     * "2025550123" gives "202 555 0123".
     */
    public String formatPhoneNumber(String number) {
        String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (digits.length() - i > 4) {
            sb.append(digits, i, i + 3).append(' ');
            i += 3;
        }
        return sb.append(digits.substring(i)).toString();
    }

    /** Whether the app's snapshot in the recent-apps list is blurred. */
    private static boolean sBlurSnapshot;

    public static synchronized boolean isBlurSnapshotEnabled() {
        return sBlurSnapshot;
    }

}
