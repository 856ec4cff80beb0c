/*
 * Supplies the nested SimpleActivity.SimpleActivityRouterReplaceService through ServiceFactory;
 * every newInstance call constructs a new service, and the factory itself keeps no state.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.model.ServiceFactory;

public class SimpleActivityRouterReplaceServiceFactory implements ServiceFactory<SimpleActivity.SimpleActivityRouterReplaceService> {

    @Override
    public SimpleActivity.SimpleActivityRouterReplaceService newInstance() {
        return new SimpleActivity.SimpleActivityRouterReplaceService();
    }
}
