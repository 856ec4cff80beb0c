/*
 * Registers the zra group's service provider, its main fragment and that fragment's nested
 * path-replace provider into the route map.
 */
package us.zoom.bridge.routes;

import java.util.Map;

import us.zoom.bridge.template.IRouteGroup;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;
import us.zoom.revenueaccelerator.ZRAServiceImpl;
import us.zoom.revenueaccelerator.ui.ZoomRevenueAcceleratorFragment;

public class bridge$$Group$$zra$$richsdk implements IRouteGroup {
    @Override
    public void load(Map<String, ZmRouterInfo> routeMap) {
        routeMap.put("/zra/ZRAService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZRAServiceImpl.class, "/zra/ZRAService", "zra", null));
        routeMap.put("/zra/fragment/main", ZmRouterInfo.build(ZmRouterType.FRAGMENT, ZoomRevenueAcceleratorFragment.class, "/zra/fragment/main", "zra", null));
        // This key is all lowercase. String keys in a Map match case-sensitively, so callers must
        // use this exact spelling.
        routeMap.put("/zra/service/pathreplaceformain", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZoomRevenueAcceleratorFragment.ZMMailPathReplaceService.class, "/zra/service/pathreplaceformain", "zra", null));
    }
}
