/*
 * Stand-in for the chat engine's notification-settings sink (the native side calls it in the
 * product): the hub the app's notification-settings listeners are added to. The engine stand-in
 * calls it when do-not-disturb or snooze settings changed, and each listener hears of it.
 */
package us.zoom.zmsg.ptapp;

import androidx.annotation.NonNull;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class NotificationSettingUI {

    public interface INotificationSettingUIListener extends IListener {
        void OnDNDSettingsUpdated();

        void OnSnoozeSettingsUpdated();
    }

    /** A listener that overrides only the notifications it needs. */
    public static class SimpleNotificationSettingUIListener implements INotificationSettingUIListener {
        @Override
        public void OnDNDSettingsUpdated() {
        }

        @Override
        public void OnSnoozeSettingsUpdated() {
        }
    }

    private static final NotificationSettingUI sInstance = new NotificationSettingUI();

    private final ListenerList listeners = new ListenerList();

    @NonNull
    public static NotificationSettingUI getInstance() {
        return sInstance;
    }

    public void addListener(INotificationSettingUIListener listener) {
        listeners.add(listener);
    }

    public void removeListener(INotificationSettingUIListener listener) {
        listeners.remove(listener);
    }

    public void OnDNDSettingsUpdated() {
        for (IListener l : listeners.getAll()) {
            ((INotificationSettingUIListener) l).OnDNDSettingsUpdated();
        }
    }

    public void OnSnoozeSettingsUpdated() {
        for (IListener l : listeners.getAll()) {
            ((INotificationSettingUIListener) l).OnSnoozeSettingsUpdated();
        }
    }
}
