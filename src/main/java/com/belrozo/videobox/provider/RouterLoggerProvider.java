/*
 * Provider of ILogger: the bridge's services table registers it at
 * /bridgeCore/service/loggerService, and RouterLoggerProviderFactory makes it.
 */
package com.belrozo.videobox.provider;

import us.zoom.bridge.core.interfaces.ILogger;

public class RouterLoggerProvider implements ILogger {
}
