/*
 * A service of the bridge: code looks it up by this interface (ModuleLocator.getService) and gets
 * the provider the services table registers under its name.
 */
package us.zoom.module.api.meeting;

public interface IZmMeetingService {

    /** Whether the meeting's main screen is the front screen. */
    boolean isInMainMeetingUI();

    /** The version of the emoji package an SDK meeting uses. */
    String getEmojiVersionForSDK();

    /** Whether an SDK meeting shows animated emoji. */
    boolean isEmojiAnimationEnabled();
}
