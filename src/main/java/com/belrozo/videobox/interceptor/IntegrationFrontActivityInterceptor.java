/*
 * Navigation interceptor: the custom interceptor table registers it at priority 65536 as
 * "integration_front".
 */
package com.belrozo.videobox.interceptor;

import us.zoom.bridge.template.ICustomInterceptor;

public class IntegrationFrontActivityInterceptor implements ICustomInterceptor {
}
