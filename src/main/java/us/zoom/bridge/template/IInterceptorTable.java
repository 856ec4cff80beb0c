/*
 * The plain interceptor table: puts each interceptor, keyed by its priority.
 */
package us.zoom.bridge.template;

import java.util.Map;

public interface IInterceptorTable {
    void loadOnto(Map<Integer, InterceptorHolder<? extends IZmInterceptor>> interceptors);
}
