/*
 * Who may create a whiteboard in the meeting; the native setting is the position here.
 */
package us.zoom.sdk;

public enum SDKWhiteboardCreateOption {
    SDKWhiteboardCreateOption_HostOnly,
    SDKWhiteboardCreateOption_AccountUsers,
    SDKWhiteboardCreateOption_All
}
