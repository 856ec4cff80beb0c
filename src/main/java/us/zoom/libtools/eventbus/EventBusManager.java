/*
 * The app's in-process event bus (Guava's EventBus): pages register themselves, and each posted event
 * reaches, on the posting thread, every registered object's @Subscribe method taking its type.
 */
package us.zoom.libtools.eventbus;

import androidx.annotation.NonNull;

import com.google.common.eventbus.EventBus;

public class EventBusManager {

    private static final EventBusManager sInstance = new EventBusManager();

    private final EventBus mBus = new EventBus("app");

    @NonNull
    public static EventBusManager getInstance() {
        return sInstance;
    }

    public void register(@NonNull Object subscriber) {
        mBus.register(subscriber);
    }

    /** Unregistering an object that is not registered does nothing. */
    public void unregister(@NonNull Object subscriber) {
        try {
            mBus.unregister(subscriber);
        } catch (IllegalArgumentException ignored) {
            // not registered
        }
    }

    public void post(@NonNull Object event) {
        mBus.post(event);
    }
}
