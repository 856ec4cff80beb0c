/*
 * Supplies ZmZRService objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.zr.ZmZRService;
import us.zoom.model.ServiceFactory;

public class ZmZRServiceFactory implements ServiceFactory<ZmZRService> {

    @Override
    public ZmZRService newInstance() {
        return new ZmZRService();
    }
}
