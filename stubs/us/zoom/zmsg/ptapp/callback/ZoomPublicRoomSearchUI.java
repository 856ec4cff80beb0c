/*
 * Stand-in for the chat engine's room search notification sink (the native side calls it in the
 * product): the hub the app's room search listeners are added to. It hands each notification to
 * every listener, on the main thread.
 */
package us.zoom.zmsg.ptapp.callback;

import androidx.annotation.NonNull;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class ZoomPublicRoomSearchUI {

    public interface IZoomPublicRoomSearchUIListener extends IListener {
        void onSearchResponse(int requestId, int errorCode, int totalCount);

        void onJoinRoom(String groupId, int errorCode);

        void onForbidJoinRoom(String jid, int forbidType);
    }

    private static final ZoomPublicRoomSearchUI sInstance = new ZoomPublicRoomSearchUI();

    private final ListenerList listeners = new ListenerList();

    @NonNull
    public static ZoomPublicRoomSearchUI getInstance() {
        return sInstance;
    }

    public void addListener(@NonNull IZoomPublicRoomSearchUIListener listener) {
        listeners.add(listener);
    }

    public void removeListener(@NonNull IZoomPublicRoomSearchUIListener listener) {
        listeners.remove(listener);
    }

    public void onJoinRoom(String groupId, int errorCode) {
        for (IListener l : listeners.getAll()) {
            ((IZoomPublicRoomSearchUIListener) l).onJoinRoom(groupId, errorCode);
        }
    }

    public void onForbidJoinRoom(String jid, int forbidType) {
        for (IListener l : listeners.getAll()) {
            ((IZoomPublicRoomSearchUIListener) l).onForbidJoinRoom(jid, forbidType);
        }
    }
}
