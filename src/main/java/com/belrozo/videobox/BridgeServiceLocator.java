/*
 * Logs the given tag, message and arguments, touches the ZmBridge singleton, then returns the
 * service registered for the given class in RouteCenter.
 */
package com.belrozo.videobox;

import us.zoom.bridge.ZmBridge;
import us.zoom.bridge.core.RouteCenter;
import us.zoom.core.helper.LogHelper;

public final class BridgeServiceLocator {
    public static <T> T getBridgeTemplate(String tag, String msg, Object[] args, Class<T> clazz) {
        LogHelper.info(tag, msg, args);
        // fails early when the bridge instance is missing
        ZmBridge.getInstance().getClass();
        return RouteCenter.getService(clazz);
    }
}
