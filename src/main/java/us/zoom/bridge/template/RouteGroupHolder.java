/*
 * Holds the route groups registered under one group name and the routes they load. A group's
 * routes are loaded once, the first time the holder is asked for them after the group was added.
 */
package us.zoom.bridge.template;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.model.ZmRouterInfo;

public class RouteGroupHolder<T extends IRouteGroup> {

    /** Groups added but not loaded yet. */
    private final List<T> pending = new ArrayList<>();
    /** Path to route, from every group loaded so far; a later group's path replaces an earlier one. */
    private final Map<String, ZmRouterInfo> routes = new HashMap<>();

    public RouteGroupHolder(@NonNull T group) {
        pending.add(group);
    }

    public void addGroup(@NonNull T group) {
        pending.add(group);
    }

    @NonNull
    public synchronized Map<String, ZmRouterInfo> getRoutes() {
        for (T group : pending) {
            group.load(routes);
        }
        pending.clear();
        return routes;
    }
}
