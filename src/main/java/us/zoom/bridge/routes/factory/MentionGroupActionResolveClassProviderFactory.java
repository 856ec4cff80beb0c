/*
 * Supplies MentionGroupAction.MentionGroupActionResolveClassProvider objects through
 * ServiceFactory, constructing a new one per newInstance call; the router calls it once and keeps
 * the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zmsg.model.MentionGroupAction;

public class MentionGroupActionResolveClassProviderFactory implements ServiceFactory<MentionGroupAction.MentionGroupActionResolveClassProvider> {

    @Override
    public MentionGroupAction.MentionGroupActionResolveClassProvider newInstance() {
        return new MentionGroupAction.MentionGroupActionResolveClassProvider();
    }
}
