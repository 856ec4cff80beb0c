/*
 * Supplies SessionCommunicationProvider objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zmsg.provider.SessionCommunicationProvider;

public class SessionCommunicationProviderFactory implements ServiceFactory<SessionCommunicationProvider> {

    @Override
    public SessionCommunicationProvider newInstance() {
        return new SessionCommunicationProvider();
    }
}
