/*
 * Adds the "zimmsg" group's two PROVIDER routes to the caller's map, both under /zimmsg/service.
 * Each key is written once, so calling load twice just rewrites the same two entries.
 */
package us.zoom.bridge.routes;

import java.util.Map;

import us.zoom.bridge.template.IRouteGroup;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;
import us.zoom.zimmsg.navigation2.provider.IMChatNavRouteProvider;
import us.zoom.zimmsg.provider.fragmentnav.IMCommentsFragmentNavProvider;

public class bridge$$Group$$zimmsg$$richsdk implements IRouteGroup {
	public bridge$$Group$$zimmsg$$richsdk() {
	}

	public void load(Map<String, ZmRouterInfo> routes) {
		// The imFragmentNavRouteService key maps to IMCommentsFragmentNavProvider. The key and the
		// class name differ, so find this entry by its path.
		routes.put("/zimmsg/service/imFragmentNavRouteService", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMCommentsFragmentNavProvider.class, "/zimmsg/service/imFragmentNavRouteService", "zimmsg", null));
		routes.put("/zimmsg/service/imNavRouteInitialize", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMChatNavRouteProvider.class, "/zimmsg/service/imNavRouteInitialize", "zimmsg", null));
	}
}
