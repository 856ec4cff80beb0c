/*
 * The custom interceptor table: puts each interceptor's description, keyed by its priority.
 */
package us.zoom.bridge.template;

import java.util.Map;

import us.zoom.model.ZmInterceptorInfo;

public interface ICustomInterceptorTable {
    void loadOnto(Map<Integer, InterceptorHolder<ZmInterceptorInfo<? extends ICustomInterceptor>>> interceptors);
}
