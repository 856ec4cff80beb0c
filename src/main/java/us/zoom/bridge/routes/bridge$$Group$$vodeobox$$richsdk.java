/*
 * Adds the single "vodeobox" group route, an ACTIVITY entry mapping /vodeobox/activity/integration
 * to IntegrationActivity in the caller's map. Map.put overwrites any earlier value under that key.
 */
package us.zoom.bridge.routes;

import com.belrozo.videobox.IntegrationActivity;

import java.util.Map;

import us.zoom.bridge.template.IRouteGroup;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;

public class bridge$$Group$$vodeobox$$richsdk implements IRouteGroup {
	public bridge$$Group$$vodeobox$$richsdk() {
	}

	public void load(Map<String, ZmRouterInfo> routes) {
		routes.put("/vodeobox/activity/integration", ZmRouterInfo.build(ZmRouterType.ACTIVITY, IntegrationActivity.class, "/vodeobox/activity/integration", "vodeobox", null));
	}
}
