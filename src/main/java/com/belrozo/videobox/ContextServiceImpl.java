/*
 * Provider of IContextService: the bridge's services table registers it at
 * /videbox/IContextService, and ContextServiceFactory makes it.
 */
package com.belrozo.videobox;

import us.zoom.module.api.IContextService;

public class ContextServiceImpl implements IContextService {
}
