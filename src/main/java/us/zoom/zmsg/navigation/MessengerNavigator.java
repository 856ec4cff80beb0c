/*
 * The chat app the navigation belongs to.
 */
package us.zoom.zmsg.navigation;

import androidx.annotation.NonNull;

import us.zoom.zmsg.msgapp.MessageApp;

/**
 * Holds the MessageApp passed in by NavigationContext; the package-private constructor lets only
 * classes in this package create one.
 */
public class MessengerNavigator {

    @NonNull
    private final MessageApp app;

    MessengerNavigator(@NonNull MessageApp app) {
        this.app = app;
    }

    @NonNull
    public MessageApp getMessengerInst() {
        return app;
    }
}
