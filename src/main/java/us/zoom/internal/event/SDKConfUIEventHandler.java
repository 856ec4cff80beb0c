/*
 * The hub through which the engine's conference UI events reach the SDK's parts: listeners
 * register here and every event goes to each of them, in the order added.
 */
package us.zoom.internal.event;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SDKConfUIEventHandler {

    public interface ISDKConfUIListener {
        /** The conference status changed (0 idle, 1 ending, ...); true when handled. */
        boolean onConfStatusChanged2(int status, long param);
    }

    /** A listener that handles nothing; subclasses override what they need. */
    public static class SimpleSDKConfUIListener implements ISDKConfUIListener {
        @Override
        public boolean onConfStatusChanged2(int status, long param) {
            return false;
        }
    }

    private static final SDKConfUIEventHandler sInstance = new SDKConfUIEventHandler();

    private final List<ISDKConfUIListener> mListeners = new CopyOnWriteArrayList<>();

    @NonNull
    public static SDKConfUIEventHandler getInstance() {
        return sInstance;
    }

    public void addListener(ISDKConfUIListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(ISDKConfUIListener listener) {
        mListeners.remove(listener);
    }

    /** The engine reports a conference status change. */
    public void onConfStatusChanged2(int status, long param) {
        for (ISDKConfUIListener listener : mListeners) {
            listener.onConfStatusChanged2(status, param);
        }
    }
}
