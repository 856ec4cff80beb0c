/*
 * Stand-in for the native IPC port in PT that takes the messages the meeting process sends the PT engine (see IPCPort).
 */
package us.zoom.component.blbase.blcore.ipc.platform;

import androidx.annotation.NonNull;

import us.zoom.component.blbase.blcore.ipc.IPCPort;

public class PT2MeetingIPCPort extends IPCPort {

    private static final PT2MeetingIPCPort sInstance = new PT2MeetingIPCPort();

    @NonNull
    public static PT2MeetingIPCPort getInstance() {
        return sInstance;
    }
}
