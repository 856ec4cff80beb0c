/*
 * Stores a fresh, empty HashMap under the given group name, replacing any existing entry.
 */
package us.zoom.bridge.routes;

import java.util.HashMap;
import java.util.Map;

public final class RouteUtils {
    public static void putGroup(Map map, String group) {
        map.put(group, new HashMap());
    }
}
