/*
 * Stand-in for the native IPC port in the clips process that takes the messages PT sends the clips engine (see IPCPort).
 */
package us.zoom.component.blbase.blcore.ipc.clips;

import androidx.annotation.NonNull;

import us.zoom.component.blbase.blcore.ipc.IPCPort;

public class ZClips2PTIPCPort extends IPCPort {

    private static final ZClips2PTIPCPort sInstance = new ZClips2PTIPCPort();

    @NonNull
    public static ZClips2PTIPCPort getInstance() {
        return sInstance;
    }
}
