/*
 * Registers the "zapp" group's six routes: two service providers, two fragments, and for each
 * fragment a provider nested inside it under a /zapp/service/pathReplaceFor key. As in the other
 * loaders, each entry stores its path twice, once as the map key and once inside ZmRouterInfo,
 * with a null final argument.
 */
package us.zoom.bridge.routes;

import java.util.Map;

import us.zoom.bridge.template.IRouteGroup;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;
import us.zoom.zapp.ZmPTZappServiceImpl;
import us.zoom.zapp.ZmZappConfServiceImpl;
import us.zoom.zapp.fragment.ZappFragment;
import us.zoom.zapp.fragment.ZappLauncherFragment;

public class bridge$$Group$$zapp$$richsdk implements IRouteGroup {
	public bridge$$Group$$zapp$$richsdk() {
	}

	public void load(Map<String, ZmRouterInfo> routes) {
		routes.put("/zapp/PTZappService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPTZappServiceImpl.class, "/zapp/PTZappService", "zapp", null));
		routes.put("/zapp/ZappService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmZappConfServiceImpl.class, "/zapp/ZappService", "zapp", null));
		routes.put("/zapp/fragment/confzapp", ZmRouterInfo.build(ZmRouterType.FRAGMENT, ZappFragment.class, "/zapp/fragment/confzapp", "zapp", null));
		routes.put("/zapp/fragment/zapp", ZmRouterInfo.build(ZmRouterType.FRAGMENT, ZappLauncherFragment.class, "/zapp/fragment/zapp", "zapp", null));
		// The confzapp fragment pairs with pathReplaceForConfZapp, and the zapp fragment pairs
		// with pathReplaceForZapp. Both halves of each pair name the same outer fragment class.
		routes.put("/zapp/service/pathReplaceForConfZapp", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZappFragment.ZappPathReplaceService.class, "/zapp/service/pathReplaceForConfZapp", "zapp", null));
		routes.put("/zapp/service/pathReplaceForZapp", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZappLauncherFragment.ZAppLauncherPathReplaceService.class, "/zapp/service/pathReplaceForZapp", "zapp", null));
	}
}
