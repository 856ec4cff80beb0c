/*
 * Supplies GroupAction.GroupActionResolveClassProvider objects through ServiceFactory, constructing
 * a new one per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zmsg.model.GroupAction;

public class GroupActionResolveClassProviderFactory implements ServiceFactory<GroupAction.GroupActionResolveClassProvider> {

    @Override
    public GroupAction.GroupActionResolveClassProvider newInstance() {
        return new GroupAction.GroupActionResolveClassProvider();
    }
}
