/*
 * Registers the ui_common group's routes. load writes one entry per path into the map the caller
 * supplies. Each entry maps a path string to a ZmRouterInfo that holds the target kind (activity,
 * fragment or provider), the target class, the same path again and the group name "ui_common". The
 * class keeps no state, so load can run any number of times and only ever writes these five keys.
 */
package us.zoom.bridge.routes;

import com.google.zxing.client.android.ScanQRCodeFragment;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.provider.SimpleActivityCategaryProvider;

import java.util.Map;

import us.zoom.bridge.template.IRouteGroup;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;
import us.zoom.zmsg.provider.SimpleActivityNavProvider;

public class bridge$$Group$$ui_common$$richsdk implements IRouteGroup {
	public bridge$$Group$$ui_common$$richsdk() {
	}

	public void load(Map<String, ZmRouterInfo> routes) {
		routes.put("/ui_common/activity/simpleActivity", ZmRouterInfo.build(ZmRouterType.ACTIVITY, SimpleActivity.class, "/ui_common/activity/simpleActivity", "ui_common", null));
		routes.put("/ui_common/fragment/scanQRCode", ZmRouterInfo.build(ZmRouterType.FRAGMENT, ScanQRCodeFragment.class, "/ui_common/fragment/scanQRCode", "ui_common", null));
		// SimpleActivityRouterReplaceService is nested in SimpleActivity but is registered as a
		// PROVIDER under its own key, apart from the ACTIVITY route above. Changing one of the two
		// paths leaves the other entry untouched.
		routes.put("/ui_common/service/routerReplaceForSimpleActivity", ZmRouterInfo.build(ZmRouterType.PROVIDER, SimpleActivity.SimpleActivityRouterReplaceService.class, "/ui_common/service/routerReplaceForSimpleActivity", "ui_common", null));
		routes.put("/ui_common/service/simpleActivityNavigation", ZmRouterInfo.build(ZmRouterType.PROVIDER, SimpleActivityNavProvider.class, "/ui_common/service/simpleActivityNavigation", "ui_common", null));
		routes.put("/ui_common/service/simpleActivtiyCategory", ZmRouterInfo.build(ZmRouterType.PROVIDER, SimpleActivityCategaryProvider.class, "/ui_common/service/simpleActivtiyCategory", "ui_common", null));
	}
}
