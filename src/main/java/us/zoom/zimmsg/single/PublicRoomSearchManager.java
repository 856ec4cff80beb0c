/*
 * The IM module's access to the engine's public channel directory: screens listen here for the
 * answers to their searches and joins.
 */
package us.zoom.zimmsg.single;

import androidx.annotation.NonNull;

import us.zoom.zmsg.ptapp.callback.ZoomPublicRoomSearchUI;

public class PublicRoomSearchManager {

    private static final PublicRoomSearchManager sInstance = new PublicRoomSearchManager();

    @NonNull
    public static PublicRoomSearchManager getInstance() {
        return sInstance;
    }

    public void addListener(@NonNull ZoomPublicRoomSearchUI.IZoomPublicRoomSearchUIListener listener) {
        ZoomPublicRoomSearchUI.getInstance().addListener(listener);
    }

    public void removeListener(@NonNull ZoomPublicRoomSearchUI.IZoomPublicRoomSearchUIListener listener) {
        ZoomPublicRoomSearchUI.getInstance().removeListener(listener);
    }
}
