/*
 * The plain interceptor table: puts each interceptor, keyed by its priority.
 */
package us.zoom.bridge.template;

import java.util.Map;

public interface d {
    void loadOnto(Map<Integer, h<? extends IZmInterceptor>> interceptors);
}
