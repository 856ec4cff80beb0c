/*
 * Provider of IZmPollingService: the bridge's services table registers it at
 * /polling/PollingService, and ZmPollingServiceImplFactory makes it.
 */
package com.belrozo.videobox;

import us.zoom.module.api.polling.IZmPollingService;

public class ZmPollingServiceImpl implements IZmPollingService {
}
