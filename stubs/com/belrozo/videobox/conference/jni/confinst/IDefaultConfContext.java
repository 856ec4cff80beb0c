/*
 * Stands in for the native conference context: what the meeting's settings allow, as the engine
 * reports it. The int argument of the in-meeting cloud-storage switches names the caller's scene;
 * the switches don't depend on it.
 */
package com.belrozo.videobox.conference.jni.confinst;

public interface IDefaultConfContext {

    boolean isDirectShareClient();

    boolean isScreenShareDisabled();

    boolean isShareDesktopDisabled();

    String getMeetingId();

    boolean isDropBoxInMeetingOn(int scene);

    boolean isOneDriveInMeetingOn(int scene);

    boolean isBoxInMeetingOn(int scene);

    boolean isGoogleDriveInMeeting(int scene);

    boolean isSharePointInMeetingOn(int scene);

    String getShareDropboxFileInASUrl();

    String getShareOneDriveFileInASUrl();

    String getShareBoxFileInASUrl();

    String getShareGoogleDriveFileInASUrl();

    String getSharePointFileInASUrl();

    boolean isMeetingSupportCMR();

    boolean isVideoVirtualBkgndEnabled();

    boolean isVideo3DAvatarEnabled();

    boolean isVideoFilterEnabled();

    boolean shouldHideExtensions();

    boolean isWebinar();
}
