/*
 * Supplies ZmSpacesFragment.ZMWorkspacePathReplaceService objects through ServiceFactory,
 * constructing a new one per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zspaces.view.ZmSpacesFragment;

public class ZMWorkspacePathReplaceFactory implements ServiceFactory<ZmSpacesFragment.ZMWorkspacePathReplaceService> {

    @Override
    public ZmSpacesFragment.ZMWorkspacePathReplaceService newInstance() {
        return new ZmSpacesFragment.ZMWorkspacePathReplaceService();
    }
}
