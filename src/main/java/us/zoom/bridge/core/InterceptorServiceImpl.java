/*
 * Provider of InterceptorService: the bridge's services table registers it at
 * /bridgeCore/service/interceptorServiceImpl, and InterceptorServiceFactory makes it.
 */
package us.zoom.bridge.core;

import us.zoom.bridge.core.interfaces.service.InterceptorService;

public class InterceptorServiceImpl implements InterceptorService {
}
