/*
 * Provider of ISearchTelemetryService: the bridge's services table registers it at
 * /videbox/ISearchTelemetryService, and ZmSearchTelemetryServiceImplFactory makes it.
 */
package com.belrozo.videobox;

import us.zoom.module.api.telemetry.ISearchTelemetryService;

public class ZmSearchTelemetryServiceImpl implements ISearchTelemetryService {
}
