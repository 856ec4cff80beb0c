/*
 * Supplies MsgBodyCodingProvider objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zmsg.provider.MsgBodyCodingProvider;

public class MsgBodyCodingProviderFactory implements ServiceFactory<MsgBodyCodingProvider> {

    @Override
    public MsgBodyCodingProvider newInstance() {
        return new MsgBodyCodingProvider();
    }
}
