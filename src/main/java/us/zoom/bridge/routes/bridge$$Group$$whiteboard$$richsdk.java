/*
 * Adds one PROVIDER route to the caller's map under group "whiteboard", keyed
 * "/whiteboard/MeeintWebWbService" and pointing at MeetingWebWbServiceImpl. Lookups must use that
 * exact key spelling.
 */
package us.zoom.bridge.routes;

import com.belrozo.videobox.webwb.module.MeetingWebWbServiceImpl;

import java.util.Map;

import us.zoom.bridge.template.IRouteGroup;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;

public class bridge$$Group$$whiteboard$$richsdk implements IRouteGroup {
	public bridge$$Group$$whiteboard$$richsdk() {
	}

	public void load(Map<String, ZmRouterInfo> routes) {
		routes.put("/whiteboard/MeeintWebWbService", ZmRouterInfo.build(ZmRouterType.PROVIDER, MeetingWebWbServiceImpl.class, "/whiteboard/MeeintWebWbService", "whiteboard", null));
	}
}
