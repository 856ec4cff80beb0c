/*
 * What an external share video source sends its data through; the SDK hands one to the
 * source when sharing starts.
 */
package us.zoom.sdk;

public interface ZoomSDKShareSender {
}
