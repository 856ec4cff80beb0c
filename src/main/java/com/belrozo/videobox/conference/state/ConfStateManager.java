/*
 * The meeting's message hub: conference messages (dispatchNativeMessage) go to every listener
 * registered for them, in registration order, on the caller's thread; UI commands (the UI command
 * dispatcher) go to the meeting screens.
 */
package com.belrozo.videobox.conference.state;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.helper.ConfViewModelHelper;
import com.belrozo.videobox.conference.model.message.ConfMessageBodyModel;
import com.belrozo.videobox.conference.model.message.ZmConfUICmd;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfStateManager {

    public interface INativeMessageListener {
        void onNativeMessage(@NonNull ConfMessageBodyModel<?> message);
    }

    /** Hands UI commands to the meeting screens (their conference view models). */
    public static class UICmdDispatcher {
        public void dispatchUICmd(@NonNull ZmConfUICmd<?> cmd) {
            ConfViewModelHelper.dispatchUICommand(cmd);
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
