/*
 * Connects MessageFragmentKind to this module. Each override returns a module-wide instance:
 * ZimMsgModule as the messenger, ZimMsgOptions as the chat options and NavigationContextFactory's
 * instance as the navigation context.
 */
package us.zoom.zimmsg.chats;

import androidx.annotation.NonNull;

import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zimmsg.module.ZimMsgOptions;
import us.zoom.zimmsg.navigation.NavigationContextFactory;
import us.zoom.zmsg.fragment.MessageFragmentKind;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.msgapp.model.ChatOption;
import us.zoom.zmsg.navigation.NavigationContext;

public class ChatFragmentKind extends MessageFragmentKind {
  @NonNull
  @Override
  public MessageApp getMessengerInst() {
    return ZimMsgModule.getInstance();
  }

  @NonNull
  @Override
  public ChatOption getChatOption() {
    return ZimMsgOptions.getInstance();
  }

  @NonNull
  @Override
  public NavigationContext getNavContext() {
    return NavigationContextFactory.getInstance();
  }

}
