/*
 * Stand-in for the native IPC port in the meeting process that takes the messages PT sends the meeting engine (see IPCPort).
 */
package us.zoom.component.blbase.blcore.ipc.meeting;

import androidx.annotation.NonNull;

import us.zoom.component.blbase.blcore.ipc.IPCPort;

public class Meeting2PTIPCPort extends IPCPort {

    private static final Meeting2PTIPCPort sInstance = new Meeting2PTIPCPort();

    @NonNull
    public static Meeting2PTIPCPort getInstance() {
        return sInstance;
    }
}
