/*
 * Supplies BridgeMMNewChatOptionHelper objects through ServiceFactory; newInstance constructs a
 * fresh helper on every call and keeps no reference.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.util.BridgeMMNewChatOptionHelper;

import us.zoom.model.ServiceFactory;

public class BridgeMMNewChatOptionHelperFactory implements ServiceFactory<BridgeMMNewChatOptionHelper> {

    @Override
    public BridgeMMNewChatOptionHelper newInstance() {
        return new BridgeMMNewChatOptionHelper();
    }
}
