/*
 * Registers an app's own share source (video, and optionally audio) with the meeting.
 */
package us.zoom.sdk;

public interface ZoomSDKShareSourceHelper {

    MobileRTCRawDataError setExternalShareSource(ZoomSDKShareSource source, ZoomSDKShareAudioSource audioSource);
}
