/*
 * Stand-in for the chat engine's public channel directory (the native room search in the
 * product): joining a channel found there. The engine answers the join through the room search
 * hub (ZoomPublicRoomSearchUI) on the main thread.
 */
package us.zoom.zmsg.ptapp.jnibean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zmsg.ptapp.callback.ZoomPublicRoomSearchUI;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class ZoomPublicRoomSearchData {

    @NonNull
    private final ZoomMessenger messenger;

    public ZoomPublicRoomSearchData(@NonNull ZoomMessenger messenger) {
        this.messenger = messenger;
    }

    /**
     * Asks to join the channel; false when the request can't go out. onJoinRoom (error 0)
     * answers a join, onForbidJoinRoom (type 1) a channel information barriers keep me from.
     */
    public boolean joinRoom(@Nullable String groupId) {
        int result = messenger.joinRoom(groupId);
        if (result < 0) {
            return false;
        }
        ZoomPublicRoomSearchUI ui = ZoomPublicRoomSearchUI.getInstance();
        if (result == 0) {
            messenger.post(() -> ui.onJoinRoom(groupId, 0));
        } else {
            messenger.post(() -> ui.onForbidJoinRoom(groupId, 1));
        }
        return true;
    }
}
