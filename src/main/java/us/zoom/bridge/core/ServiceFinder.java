/*
 * Finds a module service by its interface: the implementation the service table registers (made
 * once), or null when none is.
 */
package us.zoom.bridge.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ServiceFinder {

    private ServiceFinder() {
    }

    @Nullable
    public static <T> T find(@NonNull Class<T> cls) {
        return RouteCenter.getService(cls);
    }
}
