/*
 * Supplies ZappFragment.ZappPathReplaceService objects through ServiceFactory, constructing a new
 * one per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zapp.fragment.ZappFragment;

public class ZappPathReplaceFactory implements ServiceFactory<ZappFragment.ZappPathReplaceService> {

    @Override
    public ZappFragment.ZappPathReplaceService newInstance() {
        return new ZappFragment.ZappPathReplaceService();
    }
}
