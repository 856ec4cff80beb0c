/*
 * Adds two PROVIDER routes to the caller's map under the "zapp-internal" group. The path and group
 * use a hyphen, while the class name uses an underscore.
 */
package us.zoom.bridge.routes;

import java.util.Map;

import us.zoom.bridge.template.IRouteGroup;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;
import us.zoom.zapp.ZmZappInternalConfServiceImpl;
import us.zoom.zapp.ZmZappInternalPtServiceImpl;

public class bridge$$Group$$zapp_internal$$richsdk implements IRouteGroup {
	public bridge$$Group$$zapp_internal$$richsdk() {
	}

	public void load(Map<String, ZmRouterInfo> routes) {
		// Each key here ends with the implementation class's own simple name, not a shorter
		// service name.
		routes.put("/zapp-internal/ZmZappInternalConfServiceImpl", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmZappInternalConfServiceImpl.class, "/zapp-internal/ZmZappInternalConfServiceImpl", "zapp-internal", null));
		routes.put("/zapp-internal/ZmZappInternalPtServiceImpl", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmZappInternalPtServiceImpl.class, "/zapp-internal/ZmZappInternalPtServiceImpl", "zapp-internal", null));
	}
}
