/*
 * Supplies ToolbarControllerHostImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.conference.service.ToolbarControllerHostImpl;
import us.zoom.model.ServiceFactory;

public class ToolbarControllerHostImplFactory implements ServiceFactory<ToolbarControllerHostImpl> {

    @Override
    public ToolbarControllerHostImpl newInstance() {
        return new ToolbarControllerHostImpl();
    }
}
