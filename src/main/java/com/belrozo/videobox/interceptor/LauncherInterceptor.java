/*
 * Navigation interceptor: the interceptor table registers it at priority 256.
 */
package com.belrozo.videobox.interceptor;

import us.zoom.bridge.template.IZmInterceptor;

public class LauncherInterceptor implements IZmInterceptor {
}
