/*
 * Obtains the Bridge singleton first, then resolves the service registered for the given interface
 * class from ServiceRegistry.
 */
package com.belrozo.videobox;

import us.zoom.bridge.Bridge;
import us.zoom.bridge.core.ServiceRegistry;
import us.zoom.bridge.template.ServiceTemplate;

/**
 * Looks up a module service by its interface class.
 */
public final class ModuleLocator {
  public static ServiceTemplate getService(Class<?> cls) {
    Bridge.getInstance();
    return ServiceRegistry.getService(cls);
  }
}
