/*
 * The IM module's entry to the engine's external-contact-request notifications: screens add and
 * remove their callbacks here and hear what ZoomMessengerExternalBuddyGroupUI tells.
 */
package us.zoom.zimmsg.single;

import androidx.annotation.Nullable;

import us.zoom.zmsg.ptapp.callback.ZoomMessengerExternalBuddyGroupUI;

public class ExternalBuddyGroupUIManager {

    private static final ExternalBuddyGroupUIManager sInstance = new ExternalBuddyGroupUIManager();

    public static ExternalBuddyGroupUIManager getInstance() {
        return sInstance;
    }

    public void addListener(@Nullable ZoomMessengerExternalBuddyGroupUI.ZoomMessengerExternalBuddyGroupUICallback callback) {
        ZoomMessengerExternalBuddyGroupUI.getInstance().addListener(callback);
    }

    public void removeListener(@Nullable ZoomMessengerExternalBuddyGroupUI.ZoomMessengerExternalBuddyGroupUICallback callback) {
        ZoomMessengerExternalBuddyGroupUI.getInstance().removeListener(callback);
    }
}
