/*
 * Supplies GetUiRouterParamProvider objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.provider.args.GetUiRouterParamProvider;
import us.zoom.model.ServiceFactory;

public class GetUiRouterParamProviderFactory implements ServiceFactory<GetUiRouterParamProvider> {

    @Override
    public GetUiRouterParamProvider newInstance() {
        return new GetUiRouterParamProvider();
    }
}
