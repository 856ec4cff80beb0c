/*
 * Where a chat app's screens go: one navigator per kind of destination (files, menus, meetings,
 * the messenger), the chat's file-transfer view and the notification settings that order the
 * chat list. Each chat app has one, made for its MessageApp.
 */
package us.zoom.zmsg.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import us.zoom.zmsg.chat.ChatNavContext;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.mm.NotificationSettingMgr;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class NavigationContext {

    @NonNull
    private final MessengerNavigator messengerNav;
    @NonNull
    private final FileNavigator fileNavigator;
    @NonNull
    private final MenuNavigator menuNavigator = new MenuNavigator();
    @NonNull
    private final MeetingNavigator meetingNav = new MeetingNavigator();
    @NonNull
    private final ChatNavContext chatNavContext;

    protected NavigationContext(@NonNull MessageApp app) {
        messengerNav = new MessengerNavigator(app);
        fileNavigator = new FileNavigator(app);
        chatNavContext = new ChatNavContext(app);
    }

    @NonNull
    public MessengerNavigator getMessengerNav() {
        return messengerNav;
    }

    @NonNull
    public FileNavigator getFileNavigator() {
        return fileNavigator;
    }

    @NonNull
    public FileNavigator getFileNav() {
        return fileNavigator;
    }

    @NonNull
    public MenuNavigator getMenuNavigator() {
        return menuNavigator;
    }

    @NonNull
    public MeetingNavigator getMeetingNav() {
        return meetingNav;
    }

    @NonNull
    public ChatNavContext getChatNavContext() {
        return chatNavContext;
    }

    /** The signed-in engine's notification settings; null while signed out. */
    @Nullable
    public NotificationSettingMgr getNotificationSettingMgr() {
        ZoomMessenger messenger = messengerNav.getMessengerInst().getZoomMessenger();
        return messenger == null ? null : messenger.getNotificationSettingMgr();
    }

    /** Shows the custom emojis the user added, each of which can be removed there. */
    public void showCustomEmojiSettings(@NonNull Fragment fragment) {
        CustomEmojiSettings.show(fragment, messengerNav.getMessengerInst());
    }
}
