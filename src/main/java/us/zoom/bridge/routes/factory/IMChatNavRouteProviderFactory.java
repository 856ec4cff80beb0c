/*
 * Supplies IMChatNavRouteProvider objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zimmsg.navigation2.provider.IMChatNavRouteProvider;

public class IMChatNavRouteProviderFactory implements ServiceFactory<IMChatNavRouteProvider> {

    @Override
    public IMChatNavRouteProvider newInstance() {
        return new IMChatNavRouteProvider();
    }
}
