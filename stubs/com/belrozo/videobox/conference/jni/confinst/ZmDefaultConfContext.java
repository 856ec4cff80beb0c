/*
 * Stands in for the native conference context of one instance. Each setting is off (or empty)
 * until the engine sets it with setFlag / setMeetingId / setShareFileUrl; the getters read back
 * what was set.
 */
package com.belrozo.videobox.conference.jni.confinst;

import androidx.annotation.NonNull;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public class ZmDefaultConfContext implements IDefaultConfContext {

    /** The meeting's on/off settings. */
    public enum Flag {
        DIRECT_SHARE_CLIENT, SCREEN_SHARE_DISABLED, SHARE_DESKTOP_DISABLED,
        DROPBOX_IN_MEETING, ONE_DRIVE_IN_MEETING, BOX_IN_MEETING, GOOGLE_DRIVE_IN_MEETING,
        SHARE_POINT_IN_MEETING, MEETING_SUPPORT_CMR, VIDEO_VIRTUAL_BKGND, VIDEO_3D_AVATAR,
        VIDEO_FILTER, HIDE_EXTENSIONS, NEW_BO_ENABLED, LOCAL_RECORD_ALLOWED,
        WEB_WHITEBOARD_ENABLED, VIDEO_EFFECTS_BLOCKED, WEBINAR,
        SIGN_LANGUAGE_INTERPRETATION, DRIVE_MODE, SPOTLIGHT, PRACTICE_SESSION, PROCTORING_MODE,
        IMMERSIVE_MODE, IN_DOCS, FULL_SCREEN_MODE, SILENT_MODE
    }

    private final Set<Flag> mFlags = EnumSet.noneOf(Flag.class);

    /** Share-file URLs by the cloud-storage switch they belong to. */
    private final Map<Flag, String> mShareFileUrls = new EnumMap<>(Flag.class);

    private String mMeetingId = "";
    private volatile String mSimuliveHostJid;

    public synchronized void setFlag(@NonNull Flag flag, boolean on) {
        if (on) {
            mFlags.add(flag);
        } else {
            mFlags.remove(flag);
        }
    }

    private synchronized boolean is(Flag flag) {
        return mFlags.contains(flag);
    }

    public void setMeetingId(String meetingId) {
        mMeetingId = meetingId;
    }

    /** The URL that opens the share-file picker of a cloud storage (one of the *_IN_MEETING flags). */
    public synchronized void setShareFileUrl(@NonNull Flag storage, String url) {
        mShareFileUrls.put(storage, url);
    }

    private synchronized String url(Flag storage) {
        return mShareFileUrls.get(storage);
    }

    @Override
    public boolean isDirectShareClient() {
        return is(Flag.DIRECT_SHARE_CLIENT);
    }

    @Override
    public boolean isScreenShareDisabled() {
        return is(Flag.SCREEN_SHARE_DISABLED);
    }

    @Override
    public boolean isShareDesktopDisabled() {
        return is(Flag.SHARE_DESKTOP_DISABLED);
    }

    @Override
    public String getMeetingId() {
        return mMeetingId;
    }

    @Override
    public boolean isDropBoxInMeetingOn(int scene) {
        return is(Flag.DROPBOX_IN_MEETING);
    }

    @Override
    public boolean isOneDriveInMeetingOn(int scene) {
        return is(Flag.ONE_DRIVE_IN_MEETING);
    }

    @Override
    public boolean isBoxInMeetingOn(int scene) {
        return is(Flag.BOX_IN_MEETING);
    }

    @Override
    public boolean isGoogleDriveInMeeting(int scene) {
        return is(Flag.GOOGLE_DRIVE_IN_MEETING);
    }

    @Override
    public boolean isSharePointInMeetingOn(int scene) {
        return is(Flag.SHARE_POINT_IN_MEETING);
    }

    @Override
    public String getShareDropboxFileInASUrl() {
        return url(Flag.DROPBOX_IN_MEETING);
    }

    @Override
    public String getShareOneDriveFileInASUrl() {
        return url(Flag.ONE_DRIVE_IN_MEETING);
    }

    @Override
    public String getShareBoxFileInASUrl() {
        return url(Flag.BOX_IN_MEETING);
    }

    @Override
    public String getShareGoogleDriveFileInASUrl() {
        return url(Flag.GOOGLE_DRIVE_IN_MEETING);
    }

    @Override
    public String getSharePointFileInASUrl() {
        return url(Flag.SHARE_POINT_IN_MEETING);
    }

    @Override
    public boolean isMeetingSupportCMR() {
        return is(Flag.MEETING_SUPPORT_CMR);
    }

    @Override
    public boolean isVideoVirtualBkgndEnabled() {
        return is(Flag.VIDEO_VIRTUAL_BKGND);
    }

    @Override
    public boolean isVideo3DAvatarEnabled() {
        return is(Flag.VIDEO_3D_AVATAR);
    }

    @Override
    public boolean isVideoFilterEnabled() {
        return is(Flag.VIDEO_FILTER);
    }

    @Override
    public boolean shouldHideExtensions() {
        return is(Flag.HIDE_EXTENSIONS);
    }

    @Override
    public boolean isWebinar() {
        return is(Flag.WEBINAR);
    }

    /** Whether the meeting uses the new breakout-room flow. */
    public boolean isNewBOEnabled() {
        return is(Flag.NEW_BO_ENABLED);
    }

    public boolean isLocalRecordAllowed() {
        return is(Flag.LOCAL_RECORD_ALLOWED);
    }

    /** The meeting uses the web whiteboard. */
    public boolean isWebWhiteboardEnabled() {
        return is(Flag.WEB_WHITEBOARD_ENABLED);
    }

    /** The meeting (or the account) blocks video effects. */
    public boolean isVideoEffectsBlocked() {
        return is(Flag.VIDEO_EFFECTS_BLOCKED);
    }

    /** In a simulive (pre-recorded) webinar: the jid of its host; null otherwise. */
    public String getSimuliveHostJid() {
        return mSimuliveHostJid;
    }

    /** Whether a scene-related setting of the meeting is on (sign language, spotlight, ...). */
    public boolean isOn(@NonNull Flag flag) {
        return is(flag);
    }
}
