/*
 * Registers the docs group's two service providers, its main fragment and that fragment's
 * path-replace provider into the route map under group "zoomdocs".
 */
package us.zoom.bridge.routes;

import java.util.Map;

import us.zoom.bridge.template.IRouteGroup;
import us.zoom.docs.ConfZoomDocsServiceImpl;
import us.zoom.docs.PtZoomDocsServiceImpl;
import us.zoom.docs.ui.pt.ZoomDocsPtFragment;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;

public class bridge$$Group$$zoomdocs$$richsdk implements IRouteGroup {
    @Override
    public void load(Map<String, ZmRouterInfo> routeMap) {
        // The Conf and Pt service implementations get separate keys, so a lookup names the one it
        // wants. A repeated key would overwrite the earlier entry.
        routeMap.put("/zoomdocs/ConfZoomDocsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ConfZoomDocsServiceImpl.class, "/zoomdocs/ConfZoomDocsService", "zoomdocs", null));
        routeMap.put("/zoomdocs/PtZoomDocsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, PtZoomDocsServiceImpl.class, "/zoomdocs/PtZoomDocsService", "zoomdocs", null));
        routeMap.put("/zoomdocs/fragment/main", ZmRouterInfo.build(ZmRouterType.FRAGMENT, ZoomDocsPtFragment.class, "/zoomdocs/fragment/main", "zoomdocs", null));
        // This provider is nested in ZoomDocsPtFragment, pairing it with the fragment/main route
        // above.
        routeMap.put("/zoomdocs/service/pathReplaceForDocsMain", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZoomDocsPtFragment.ZoomDocsPathReplaceService.class, "/zoomdocs/service/pathReplaceForDocsMain", "zoomdocs", null));
    }
}
