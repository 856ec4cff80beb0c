/*
 * The meeting's message hub: conference messages (dispatchNativeMessage) and UI commands (the UI
 * command dispatcher) go to every listener registered for them, in registration order, on the
 * caller's thread.
 */
package com.belrozo.videobox.conference.state;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.model.message.ConfMessageBodyModel;
import com.belrozo.videobox.conference.model.message.ZmConfUICmd;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfStateManager {

    public interface INativeMessageListener {
        void onNativeMessage(@NonNull ConfMessageBodyModel<?> message);
    }

    public interface IUICmdListener {
        void onUICmd(@NonNull ZmConfUICmd<?> cmd);
    }

    /** Hands UI commands to the UI command listeners. */
    public static class UICmdDispatcher {
        private final List<IUICmdListener> mListeners = new CopyOnWriteArrayList<>();

        public void addListener(@NonNull IUICmdListener listener) {
            mListeners.add(listener);
        }

        public void removeListener(@NonNull IUICmdListener listener) {
            mListeners.remove(listener);
        }

        public void dispatchUICmd(@NonNull ZmConfUICmd<?> cmd) {
            for (IUICmdListener l : mListeners) {
                l.onUICmd(cmd);
            }
        }
    }

    private static final ConfStateManager sInstance = new ConfStateManager();

    private final List<INativeMessageListener> mNativeListeners = new CopyOnWriteArrayList<>();
    private final UICmdDispatcher mUICmdDispatcher = new UICmdDispatcher();

    @NonNull
    public static ConfStateManager getInstance() {
        return sInstance;
    }

    public void addNativeMessageListener(@NonNull INativeMessageListener listener) {
        mNativeListeners.add(listener);
    }

    public void removeNativeMessageListener(@NonNull INativeMessageListener listener) {
        mNativeListeners.remove(listener);
    }

    public void dispatchNativeMessage(@NonNull ConfMessageBodyModel<?> message) {
        for (INativeMessageListener l : mNativeListeners) {
            l.onNativeMessage(message);
        }
    }

    @NonNull
    public UICmdDispatcher getUICmdDispatcher() {
        return mUICmdDispatcher;
    }
}
