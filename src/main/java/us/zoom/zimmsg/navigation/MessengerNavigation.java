/*
 * Reaches the signed-in messenger's managers for screens that are not part of the chat module.
 */
package us.zoom.zimmsg.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.ptapp.mm.NotificationSettingMgr;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class MessengerNavigation {

    private static final MessengerNavigation sInstance = new MessengerNavigation();

    @NonNull
    public static MessengerNavigation getInstance() {
        return sInstance;
    }

    /** The messenger's notification settings; null while there is no messenger. */
    @Nullable
    public NotificationSettingMgr getNotificationSettingMgr() {
        ZoomMessenger messenger = ZimMsgModule.getInstance().getZoomMessenger();
        return messenger == null ? null : messenger.getNotificationSettingMgr();
    }
}
