/*
 * What the remote-control view model is asked to do.
 */
package us.zoom.meeting.remotecontrol.intent;

public enum RemoteControlIntent {
    /** A share is about to start: remote control gets ready for it. */
    PrepareShare
}
