/*
 * Adds the two "videbox" group routes, a fragment and a provider, to the caller's
 * path-to-ZmRouterInfo map.
 */
package us.zoom.bridge.routes;

import com.belrozo.videobox.provider.SimpleActivityProvider;
import com.belrozo.videobox.view.sip.efax.PBXFaxHistoryFragment;

import java.util.Map;

import us.zoom.bridge.template.IRouteGroup;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;

public class bridge$$Group$$videbox$$richsdk implements IRouteGroup {
	public bridge$$Group$$videbox$$richsdk() {
	}

	public void load(Map<String, ZmRouterInfo> routes) {
		// The key passed to put and the path stored inside ZmRouterInfo are the same literal.
		// Editing one without the other puts the entry's recorded path out of step with its key.
		routes.put("/videbox/fragment/faxHistory", ZmRouterInfo.build(ZmRouterType.FRAGMENT, PBXFaxHistoryFragment.class, "/videbox/fragment/faxHistory", "videbox", null));
		routes.put("/videbox/service/SimpleActivityService", ZmRouterInfo.build(ZmRouterType.PROVIDER, SimpleActivityProvider.class, "/videbox/service/SimpleActivityService", "videbox", null));
	}
}
