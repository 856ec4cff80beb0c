/*
 * Navigation interceptor: the custom interceptor table registers it at priority 65537 as
 * "main_interface_front_check".
 */
package com.belrozo.videobox.interceptor;

import us.zoom.bridge.template.ICustomInterceptor;

public class CheckIMActivityForegroundInterceptor implements ICustomInterceptor {
}
