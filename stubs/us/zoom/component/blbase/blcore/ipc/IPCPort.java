/*
 * Stand-in for the native side of a process's IPC port: the engine messages another business line
 * sends this process arrive here and wait, in order, until this process's engine takes them.
 */
package us.zoom.component.blbase.blcore.ipc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;

public class IPCPort {

    private final ArrayDeque<byte[]> mReceived = new ArrayDeque<>();

    public synchronized void onMessageReceived(@NonNull byte[] message) {
        mReceived.add(message);
    }

    /** The oldest message not taken yet, or null. */
    @Nullable
    public synchronized byte[] takeReceived() {
        return mReceived.poll();
    }
}
