/*
 * Registers the spaces service provider, two main fragments and a path-replace provider into the
 * route map under group "zspaces".
 */
package us.zoom.bridge.routes;

import java.util.Map;

import us.zoom.bridge.template.IRouteGroup;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;
import us.zoom.zapp.workspace.ZmWorkspaceFragment;
import us.zoom.zspaces.ZSpacesServiceImpl;
import us.zoom.zspaces.view.ZmSpacesFragment;

public class bridge$$Group$$zspaces$$richsdk implements IRouteGroup {
    @Override
    public void load(Map<String, ZmRouterInfo> routeMap) {
        routeMap.put("/zspaces/ZSpacesService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZSpacesServiceImpl.class, "/zspaces/ZSpacesService", "zspaces", null));
        // V1 maps to ZmWorkspaceFragment from the zapp workspace package and V2 maps to
        // ZmSpacesFragment, so the class returned depends on which path a caller resolves.
        routeMap.put("/zspaces/fragment/zspacesMainV1", ZmRouterInfo.build(ZmRouterType.FRAGMENT, ZmWorkspaceFragment.class, "/zspaces/fragment/zspacesMainV1", "zspaces", null));
        routeMap.put("/zspaces/fragment/zspacesMainV2", ZmRouterInfo.build(ZmRouterType.FRAGMENT, ZmSpacesFragment.class, "/zspaces/fragment/zspacesMainV2", "zspaces", null));
        // This nested provider belongs to ZmSpacesFragment, the V2 class.
        routeMap.put("/zspaces/service/pathReplaceForZspacesMain", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmSpacesFragment.ZMWorkspacePathReplaceService.class, "/zspaces/service/pathReplaceForZspacesMain", "zspaces", null));
    }
}
