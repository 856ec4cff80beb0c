/*
 * Logs the given tag, message and arguments, touches the ZmBridge singleton, then returns the
 * service registered for the given class in BridgeServiceRegistry.
 */
package com.belrozo.videobox;

import us.zoom.bridge.ZmBridge;
import us.zoom.bridge.core.BridgeServiceRegistry;
import us.zoom.bridge.template.BridgeTemplate;
import us.zoom.core.helper.LogHelper;

public final class BridgeServiceLocator {
    public static BridgeTemplate getBridgeTemplate(String tag, String msg, Object[] args, Class clazz) {
        LogHelper.info(tag, msg, args);
        // fails early when the bridge instance is missing
        ZmBridge.getInstance().getClass();
        return BridgeServiceRegistry.getService(clazz);
    }
}
