/*
 * Supplies the nested DlpAction.DlpActionResolveClassProvider through ServiceFactory, constructing
 * a new provider on every newInstance call with no caching.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zmsg.model.DlpAction;

public class DlpActionResolveClassProviderFactory implements ServiceFactory<DlpAction.DlpActionResolveClassProvider> {

    @Override
    public DlpAction.DlpActionResolveClassProvider newInstance() {
        return new DlpAction.DlpActionResolveClassProvider();
    }
}
