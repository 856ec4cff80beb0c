/*
 * Adds the shared messaging group's five provider routes to a caller-supplied map. Each is keyed
 * by its path and built with the same path, group "zmsg_common" and a null last argument. No
 * activities or fragments are registered here, only PROVIDER classes.
 */
package us.zoom.bridge.routes;

import java.util.Map;

import us.zoom.bridge.template.IRouteGroup;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;
import us.zoom.zmsg.model.DlpAction;
import us.zoom.zmsg.model.GroupAction;
import us.zoom.zmsg.model.MentionGroupAction;
import us.zoom.zmsg.model.PinMsgAction;
import us.zoom.zmsg.richtext.CustomActionModeProvider;

public class bridge$$Group$$zmsg_common$$richsdk implements IRouteGroup {
    @Override
    public void load(Map<String, ZmRouterInfo> routeMap) {
        // This entry sits directly under the group root, while the other four use a "service"
        // segment, so callers must use these exact strings.
        routeMap.put("/zmsg_common/customActionMode", ZmRouterInfo.build(ZmRouterType.PROVIDER, CustomActionModeProvider.class, "/zmsg_common/customActionMode", "zmsg_common", null));
        // Each resolver is a class nested in its action model, for example
        // DlpAction.DlpActionResolveClassProvider.
        routeMap.put("/zmsg_common/service/dlpActionResolveClass", ZmRouterInfo.build(ZmRouterType.PROVIDER, DlpAction.DlpActionResolveClassProvider.class, "/zmsg_common/service/dlpActionResolveClass", "zmsg_common", null));
        routeMap.put("/zmsg_common/service/groupActionResolveClass", ZmRouterInfo.build(ZmRouterType.PROVIDER, GroupAction.GroupActionResolveClassProvider.class, "/zmsg_common/service/groupActionResolveClass", "zmsg_common", null));
        routeMap.put("/zmsg_common/service/mentionGroupActionResolveClass", ZmRouterInfo.build(ZmRouterType.PROVIDER, MentionGroupAction.MentionGroupActionResolveClassProvider.class, "/zmsg_common/service/mentionGroupActionResolveClass", "zmsg_common", null));
        routeMap.put("/zmsg_common/service/pinActionResolveClass", ZmRouterInfo.build(ZmRouterType.PROVIDER, PinMsgAction.PinMsgActionResolveClassProvider.class, "/zmsg_common/service/pinActionResolveClass", "zmsg_common", null));
    }
}
