/*
 * Supplies PinMsgAction.PinMsgActionResolveClassProvider objects through ServiceFactory,
 * constructing a new one per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zmsg.model.PinMsgAction;

public class PinMsgActionResolveClassProviderFactory implements ServiceFactory<PinMsgAction.PinMsgActionResolveClassProvider> {

    @Override
    public PinMsgAction.PinMsgActionResolveClassProvider newInstance() {
        return new PinMsgAction.PinMsgActionResolveClassProvider();
    }
}
