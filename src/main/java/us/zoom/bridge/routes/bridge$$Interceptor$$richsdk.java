/*
 * Fills a map keyed by integer with three interceptors, each passed to the InterceptorHolder constructor, so a
 * caller can read them back by key.
 */
package us.zoom.bridge.routes;

import com.belrozo.videobox.interceptor.LauncherInterceptor;

import java.util.Map;

import us.zoom.bridge.template.IZmInterceptor;
import us.zoom.bridge.template.IInterceptorTable;
import us.zoom.bridge.template.InterceptorHolder;
import us.zoom.zimmsg.interceptor.CheckSupportNavigationInterceptor;
import us.zoom.zimmsg.interceptor.NavigationActivityStackCheckInterceptor;

public class bridge$$Interceptor$$richsdk implements IInterceptorTable {
    @Override
    public void loadOnto(Map<Integer, InterceptorHolder<? extends IZmInterceptor>> interceptorMap) {
        // Keys must be distinct, because a second put under 256, 65537 or 65552 would replace the
        // entry already stored there.
        interceptorMap.put(256, new InterceptorHolder<>(new LauncherInterceptor()));
        interceptorMap.put(65537, new InterceptorHolder<>(new CheckSupportNavigationInterceptor()));
        interceptorMap.put(65552, new InterceptorHolder<>(new NavigationActivityStackCheckInterceptor()));
    }
}
