/*
 * A service table: fullLoad puts every provider route under its interface name and path, load
 * puts one route per interface name (the last one written for a name wins).
 */
package us.zoom.bridge.template;

import java.util.Map;

import us.zoom.model.ZmRouterInfo;

public interface ServiceRouteLoader {
    void fullLoad(Map<String, Map<String, ZmRouterInfo>> registries);

    void load(Map<String, ZmRouterInfo> services);
}
