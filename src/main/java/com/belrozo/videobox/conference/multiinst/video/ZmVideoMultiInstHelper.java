/*
 * Video questions and actions for the meeting, on the default conference instance's video
 * session; the display rotation is the device's.
 */
package com.belrozo.videobox.conference.multiinst.video;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.ZmDeviceUtils;

/**
 * Answers video questions and runs video actions for the meeting by looking up the default
 * conference instance's video session manager on every call, so nothing is kept between calls.
 * Every query returns false and every action does nothing when that lookup yields no manager. The
 * status text and the display rotation read the application context, and the status text is picked
 * by whether my video is started.
 */
public class ZmVideoMultiInstHelper {

    @Nullable
    public static VideoSessionMgr getVideoMgr() {
        // Looked up again on each call rather than cached, so a later session manager of the
        // default instance is picked up.
        return ConfInstManager.getInstance().getDefaultConfInst().getVideoSessionMgr();
    }

    @Nullable
    public static VideoSessionMgr getVideoSessionMgr() {
        return getVideoMgr();
    }

    public static boolean isMyVideoStarted() {
        VideoSessionMgr mgr = getVideoMgr();
        return mgr != null && mgr.isMyVideoStarted();
    }

    public static boolean isInVideoMode() {
        VideoSessionMgr mgr = getVideoMgr();
        return mgr != null && mgr.isInVideoMode();
    }

    public static boolean canSwitchVideoMode() {
        VideoSessionMgr mgr = getVideoMgr();
        return mgr != null && mgr.canSwitchVideoMode();
    }

    /**
     * Without a session manager this does nothing, and the caller gets no sign that the switch was
     * not made.
     */
    public static void switchVideoMode(boolean videoMode) {
        VideoSessionMgr mgr = getVideoMgr();
        if (mgr != null) {
            mgr.switchVideoMode(videoMode);
        }
    }

    public static void requestVideoMode() {
        VideoSessionMgr mgr = getVideoMgr();
        if (mgr != null) {
            mgr.requestVideoMode();
        }
    }

    public static boolean isVideoEffectsAvailable() {
        VideoSessionMgr mgr = getVideoMgr();
        return mgr != null && mgr.isVideoEffectsAvailable();
    }

    public static boolean isVideoControlEnabled() {
        VideoSessionMgr mgr = getVideoMgr();
        return mgr != null && mgr.isVideoControlEnabled();
    }

    /** The line about my video shown on the car display, e.g. "Your video is on". */
    public static String getVideoStatusText() {
        android.content.Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return "";
        }
        // With no session manager isMyVideoStarted is false, so the text reads as video off.
        return context.getString(isMyVideoStarted() ? us.zoom.videomeetings.R.string.zm_auto_video_on
                : us.zoom.videomeetings.R.string.zm_auto_video_off);
    }

    /** The display's rotation index (0..3). */
    public static int getDisplayRotation() {
        return ZmDeviceUtils.getDisplayRotation(ZmBaseApplication.getAppContext());
    }
}
