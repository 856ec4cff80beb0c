/*
 * Adds one PROVIDER route under group "zclips", mapping /zclips/ZClipsService to ZClipsServiceImpl
 * in the caller's map and replacing any earlier value for that key.
 */
package us.zoom.bridge.routes;

import java.util.Map;

import us.zoom.bridge.template.IRouteGroup;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;
import us.zoom.zclips.data.ZClipsServiceImpl;

public class bridge$$Group$$zclips$$richsdk implements IRouteGroup {
	public bridge$$Group$$zclips$$richsdk() {
	}

	public void load(Map<String, ZmRouterInfo> routes) {
		routes.put("/zclips/ZClipsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZClipsServiceImpl.class, "/zclips/ZClipsService", "zclips", null));
	}
}
