/*
 * Supplies ZmImOnlineFileViewerServiceImpl objects through ServiceFactory, constructing a new one
 * per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zmsg.view.mm.onlinefileviewer.ZmImOnlineFileViewerServiceImpl;

public class ZmImOnlineFileViewerServiceFactory implements ServiceFactory<ZmImOnlineFileViewerServiceImpl> {

    @Override
    public ZmImOnlineFileViewerServiceImpl newInstance() {
        return new ZmImOnlineFileViewerServiceImpl();
    }
}
