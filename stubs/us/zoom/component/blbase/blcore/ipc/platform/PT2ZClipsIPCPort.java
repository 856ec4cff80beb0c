/*
 * Stand-in for the native IPC port in PT that takes the messages the clips process sends the PT engine (see IPCPort).
 */
package us.zoom.component.blbase.blcore.ipc.platform;

import androidx.annotation.NonNull;

import us.zoom.component.blbase.blcore.ipc.IPCPort;

public class PT2ZClipsIPCPort extends IPCPort {

    private static final PT2ZClipsIPCPort sInstance = new PT2ZClipsIPCPort();

    @NonNull
    public static PT2ZClipsIPCPort getInstance() {
        return sInstance;
    }
}
