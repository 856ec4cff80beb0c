/*
 * Supplies ListenerAddOrRemoveProvider objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.provider.ListenerAddOrRemoveProvider;
import us.zoom.model.ServiceFactory;

public class ListenerAddOrRemoveProviderFactory implements ServiceFactory<ListenerAddOrRemoveProvider> {

    @Override
    public ListenerAddOrRemoveProvider newInstance() {
        return new ListenerAddOrRemoveProvider();
    }
}
