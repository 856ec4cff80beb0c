/*
 * Navigation interceptor: the custom interceptor table registers it at priority 4096 as
 * "custom_launcher".
 */
package com.belrozo.videobox.interceptor;

import us.zoom.bridge.template.ICustomInterceptor;

public class CustomLauncherInterceptor implements ICustomInterceptor {
}
