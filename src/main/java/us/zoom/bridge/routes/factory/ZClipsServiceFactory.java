/*
 * Supplies ZClipsServiceImpl objects through ServiceFactory, creating a new one for each
 * newInstance call with no caching.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zclips.data.ZClipsServiceImpl;

public class ZClipsServiceFactory implements ServiceFactory<ZClipsServiceImpl> {

    @Override
    public ZClipsServiceImpl newInstance() {
        return new ZClipsServiceImpl();
    }
}
