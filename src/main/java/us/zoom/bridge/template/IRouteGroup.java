/*
 * A route group table: puts its routes, keyed by path, into the map it is given.
 */
package us.zoom.bridge.template;

import java.util.Map;

import us.zoom.model.ZmRouterInfo;

public interface IRouteGroup {
    void load(Map<String, ZmRouterInfo> routes);
}
