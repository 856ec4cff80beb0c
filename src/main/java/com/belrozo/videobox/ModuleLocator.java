/*
 * Obtains the ZmBridge singleton first, then resolves the service registered for the given interface
 * class from RouteCenter.
 */
package com.belrozo.videobox;

import us.zoom.bridge.ZmBridge;
import us.zoom.bridge.core.RouteCenter;

/**
 * Looks up a module service by its interface class.
 */
public final class ModuleLocator {
  public static <T> T getService(Class<T> cls) {
    ZmBridge.getInstance();
    return RouteCenter.getService(cls);
  }
}
