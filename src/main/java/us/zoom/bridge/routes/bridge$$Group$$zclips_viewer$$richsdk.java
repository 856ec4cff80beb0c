/*
 * Adds one PROVIDER route for group "zclips-viewer", mapping /zclips-viewer/ZClipsViewerService to
 * ZClipsViewerServiceImpl. The path and group use a hyphen where the class name uses an
 * underscore.
 */
package us.zoom.bridge.routes;

import java.util.Map;

import us.zoom.bridge.template.IRouteGroup;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;
import us.zoom.zclips.viewer.data.ZClipsViewerServiceImpl;

public class bridge$$Group$$zclips_viewer$$richsdk implements IRouteGroup {
	public bridge$$Group$$zclips_viewer$$richsdk() {
	}

	public void load(Map<String, ZmRouterInfo> routes) {
		routes.put("/zclips-viewer/ZClipsViewerService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZClipsViewerServiceImpl.class, "/zclips-viewer/ZClipsViewerService", "zclips-viewer", null));
	}
}
