/*
 * What a chat page is set up with: the chat app it shows, the app's chat options and its
 * navigation. Each module's chat pages answer with the module's own instances.
 */
package us.zoom.zmsg;

import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.msgapp.model.ChatOption;
import us.zoom.zmsg.navigation.NavigationContext;

public interface MessageCallback {

    MessageApp getMessengerInst();

    ChatOption getChatOption();

    NavigationContext getNavContext();
}
