/*
 * Adds a single PROVIDER route, "/zr/ZmZRService", mapping to ZmZRService in group "zr", with the
 * key repeated as the path argument.
 */
package us.zoom.bridge.routes;

import com.belrozo.videobox.zr.ZmZRService;

import java.util.Map;

import us.zoom.bridge.template.IRouteGroup;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;

public class bridge$$Group$$zr$$richsdk implements IRouteGroup {
    @Override
    public void load(Map<String, ZmRouterInfo> routeMap) {
        routeMap.put("/zr/ZmZRService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmZRService.class, "/zr/ZmZRService", "zr", null));
    }
}
