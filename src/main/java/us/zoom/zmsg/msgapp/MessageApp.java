/*
 * One chat application of the app (the IM module is one): its engine messenger, when signed in,
 * and the hub that hands the engine's notifications to the app's listeners.
 */
package us.zoom.zmsg.msgapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.model.UIApp;
import us.zoom.zmsg.ptapp.ZoomMessengerUI;
import us.zoom.zmsg.ptapp.mm.MMFileContentMgr;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.util.AudioDataUtils;

public interface MessageApp extends UIApp {

    @Nullable
    ZoomMessenger getZoomMessenger();

    boolean hasZoomMessenger();

    @NonNull
    ZoomMessengerUI getMessengerUIListenerMgr();

    /** The user is signed in to the service: the engine messenger exists only then. */
    default boolean isWebSignedOn() {
        return hasZoomMessenger();
    }

    /** The engine holds the session, so it can be shown and acted on. */
    default boolean isSessionAvailable(@Nullable String sessionId) {
        ZoomMessenger messenger = getZoomMessenger();
        return messenger != null && messenger.getSessionById(sessionId) != null;
    }

    @Nullable
    default MMFileContentMgr getMMFileContentMgr() {
        ZoomMessenger messenger = getZoomMessenger();
        return messenger == null ? null : messenger.getFileContentMgr();
    }

    @NonNull
    default AudioDataUtils getAudioDataUtils() {
        return AudioDataUtils.INSTANCE;
    }
}
