/*
 * The bus for app-wide announcements (which screen did what), kept apart from the page bus
 * (EventBusManager).
 */
package us.zoom.libtools.eventbus;

import androidx.annotation.NonNull;

import com.google.common.eventbus.EventBus;

public class AppEventBus {

    private static final AppEventBus sInstance = new AppEventBus();

    private final EventBus mBus = new EventBus("app-announcements");

    @NonNull
    public static AppEventBus getInstance() {
        return sInstance;
    }

    public void post(@NonNull Object event) {
        mBus.post(event);
    }
}
