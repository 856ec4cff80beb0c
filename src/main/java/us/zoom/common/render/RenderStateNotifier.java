/*
 * Tells listeners that the video render state changed (e.g. a capability such as virtual background
 * became available); they read the state again.
 */
package us.zoom.common.render;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class RenderStateNotifier {

    public interface Listener {
        void onStateChanged();
    }

    private static final RenderStateNotifier sInstance = new RenderStateNotifier();

    private final List<Listener> mListeners = new ArrayList<>();

    @NonNull
    public static RenderStateNotifier getInstance() {
        return sInstance;
    }

    public void addListener(@NonNull Listener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(@NonNull Listener listener) {
        mListeners.remove(listener);
    }

}
