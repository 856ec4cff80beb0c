/*
 * Stands in for the chat engine's presence handler: it keeps my presence (1 available, 2 away,
 * 3 do not disturb, 4 busy, ...) and its status. setPresence is taken while the messenger is
 * connected; the engine then reports the change through ZoomMessengerUI.On_MyPresenceChanged, on
 * the main thread, after the call has returned.
 */
package us.zoom.zmsg.ptapp.trigger;

import androidx.annotation.NonNull;

import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.ZoomMessengerUI;

public class ZoomPresenceHandler {

    @NonNull
    private final ZoomMessenger messenger;
    @NonNull
    private final ZoomMessengerUI ui;
    @NonNull
    private final MessageApp app;
    private int myPresence;
    private int myPresenceStatus;

    ZoomPresenceHandler(@NonNull ZoomMessenger messenger, @NonNull ZoomMessengerUI ui, @NonNull MessageApp app) {
        this.messenger = messenger;
        this.ui = ui;
        this.app = app;
    }

    public synchronized int getMyPresence() {
        return myPresence;
    }

    public synchronized int getMyPresenceStatus() {
        return myPresenceStatus;
    }

    public synchronized boolean setPresence(int presence) {
        if (!messenger.isConnectionGood()) {
            return false;
        }
        myPresence = presence;
        int status = myPresenceStatus;
        messenger.post(() -> ui.On_MyPresenceChanged(presence, status, app));
        return true;
    }

    /** The server's side: my presence changed elsewhere (another device, a schedule). */
    public void onPresenceChangedByServer(int presence, int status) {
        synchronized (this) {
            myPresence = presence;
            myPresenceStatus = status;
        }
        messenger.post(() -> ui.On_MyPresenceChanged(presence, status, app));
    }
}
