/*
 * The SDK's direct-share service: sharing this device's screen straight to a room system.
 */
package us.zoom.sdk;

public interface IDirectShareServiceHelper {
}
