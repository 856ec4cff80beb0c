/*
 * Provider of IZmExecutorService: the bridge's services table registers it at
 * /bridgeCore/service/executorService, and RouterExecutorServiceProviderFactory makes it.
 */
package com.belrozo.videobox.provider;

import us.zoom.bridge.core.interfaces.service.IZmExecutorService;

public class RouterExecutorServiceProvider implements IZmExecutorService {
}
