/*
 * Supplies ZoomRevenueAcceleratorFragment.ZMMailPathReplaceService objects through ServiceFactory,
 * constructing a new one per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.revenueaccelerator.ui.ZoomRevenueAcceleratorFragment;

public class ZMMailPathReplaceFactory implements ServiceFactory<ZoomRevenueAcceleratorFragment.ZMMailPathReplaceService> {

    @Override
    public ZoomRevenueAcceleratorFragment.ZMMailPathReplaceService newInstance() {
        return new ZoomRevenueAcceleratorFragment.ZMMailPathReplaceService();
    }
}
