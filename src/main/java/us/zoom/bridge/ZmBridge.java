/*
 * The bridge between the app's modules: one instance per process, created by the app's start.
 * Creating it registers the generated route, service and interceptor tables with RouteCenter, so
 * they are registered exactly once, before any route or service lookup that goes through it.
 */
package us.zoom.bridge;

import androidx.annotation.NonNull;

import us.zoom.bridge.routes.BridgeRouteRegistry;

public final class ZmBridge {

    private static volatile ZmBridge sInstance;

    private ZmBridge() {
        BridgeRouteRegistry.registerRoutes();
    }

    @NonNull
    public static ZmBridge getInstance() {
        if (sInstance == null) {
            synchronized (ZmBridge.class) {
                if (sInstance == null) {
                    sInstance = new ZmBridge();
                }
            }
        }
        return sInstance;
    }
}
