/*
 * Reaches chat's parts from other screens: the notification settings of the running messenger (null
 * while chat is not up).
 */
package us.zoom.zimmsg.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.ptapp.mm.NotificationSettingMgr;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class ZmMsgNavigation {

    private static final ZmMsgNavigation sInstance = new ZmMsgNavigation();

    @NonNull
    public static ZmMsgNavigation getInstance() {
        return sInstance;
    }

    @Nullable
    public NotificationSettingMgr getNotificationSettingMgr() {
        ZoomMessenger messenger = ZimMsgModule.getInstance().getZoomMessenger();
        return messenger == null ? null : messenger.getNotificationSettingMgr();
    }
}
