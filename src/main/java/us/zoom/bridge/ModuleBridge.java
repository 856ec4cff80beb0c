/*
 * The message bus between business modules: sendMessage hands a ModuleMessage to every registered
 * receiver, in the order they registered, on the caller's thread.
 */
package us.zoom.bridge;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import us.zoom.bridge.template.ModuleMessage;

public class ModuleBridge {

    /** A module that hears the messages other modules send. */
    public interface IModuleMessageReceiver {
        void onMessageReceived(@NonNull ModuleMessage message);
    }

    private static final ModuleBridge sInstance = new ModuleBridge();

    private final List<IModuleMessageReceiver> mReceivers = new CopyOnWriteArrayList<>();

    @NonNull
    public static ModuleBridge getInstance() {
        return sInstance;
    }

    public void addReceiver(@NonNull IModuleMessageReceiver receiver) {
        if (!mReceivers.contains(receiver)) {
            mReceivers.add(receiver);
        }
    }

    public void removeReceiver(@NonNull IModuleMessageReceiver receiver) {
        mReceivers.remove(receiver);
    }

    public void sendMessage(@NonNull ModuleMessage message) {
        for (IModuleMessageReceiver r : mReceivers) {
            r.onMessageReceived(message);
        }
    }
}
