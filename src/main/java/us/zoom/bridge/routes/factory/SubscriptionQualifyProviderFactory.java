/*
 * Supplies SubscriptionQualifyProvider objects through ServiceFactory; each newInstance call
 * constructs a separate provider and the factory keeps none.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.provider.SubscriptionQualifyProvider;

import us.zoom.model.ServiceFactory;

public class SubscriptionQualifyProviderFactory implements ServiceFactory<SubscriptionQualifyProvider> {

    @Override
    public SubscriptionQualifyProvider newInstance() {
        return new SubscriptionQualifyProvider();
    }
}
