/*
 * A module table: adds each of its route groups to the holder stored under the group's name,
 * creating the holder when the name is new.
 */
package us.zoom.bridge.template;

import java.util.Map;

public interface IRouteModule {
    void loadInto(Map<String, RouteGroupHolder<IRouteGroup>> groups);
}
