/*
 * Supplies ZClipsViewerServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zclips.viewer.data.ZClipsViewerServiceImpl;

public class ZClipsViewerServiceImplFactory implements ServiceFactory<ZClipsViewerServiceImpl> {

    @Override
    public ZClipsViewerServiceImpl newInstance() {
        return new ZClipsViewerServiceImpl();
    }
}
