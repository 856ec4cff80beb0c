/*
 * The app's meeting business as the common code reaches it (the type the proxy checker hands out).
 */
package us.zoom.business.model;

public interface MeetingBusinessProxy {
}
