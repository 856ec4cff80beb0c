/*
 * Who may share a whiteboard, and whether others may take over a share; the native setting is the
 * position here.
 */
package us.zoom.sdk;

public enum SDKWhiteboardShareOption {
    SDKWhiteboardShareOption_HostShare,
    SDKWhiteboardShareOption_HostGrabShare,
    SDKWhiteboardShareOption_AllGrabShare
}
