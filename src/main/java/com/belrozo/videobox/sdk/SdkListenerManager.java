/*
 * The hub through which the meeting engine's SDK events reach the app: listeners register here,
 * and each event the engine reports is handed to every registered listener, in the order they
 * were added. A listener is registered at most once.
 */
package com.belrozo.videobox.sdk;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SdkListenerManager {

    public interface Listener {
        /** The engine answered a request for the in-meeting app list. */
        void onConfAppListResult(boolean success);
    }

    /** A Listener that ignores every event; subclasses override what they need. */
    public static class SimpleListener implements Listener {
        @Override
        public void onConfAppListResult(boolean success) {
        }
    }

    private static final SdkListenerManager sInstance = new SdkListenerManager();

    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();

    public static SdkListenerManager getInstance() {
        return sInstance;
    }

    public void addListener(@Nullable Listener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(@Nullable Listener listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    public void onConfAppListResult(boolean success) {
        for (Listener listener : mListeners) {
            listener.onConfAppListResult(success);
        }
    }
}
