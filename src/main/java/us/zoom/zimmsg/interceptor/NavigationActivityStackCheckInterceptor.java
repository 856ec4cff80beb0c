/*
 * Navigation interceptor: the interceptor table registers it at priority 65552.
 */
package us.zoom.zimmsg.interceptor;

import us.zoom.bridge.template.IZmInterceptor;

public class NavigationActivityStackCheckInterceptor implements IZmInterceptor {
}
