/*
 * The SDK's services available before joining a meeting.
 */
package us.zoom.sdk;

public interface PreMeetingService {

    /** The helper for sharing the screen directly to a room system; never null. */
    IDirectShareServiceHelper getDirectShareService();
}
