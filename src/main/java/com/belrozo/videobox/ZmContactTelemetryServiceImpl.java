/*
 * Provider of IContactTelemetryService: the bridge's services table registers it at
 * /videbox/IContactTelemetryService, and ZmContactTelemetryServiceImplFactory makes it.
 */
package com.belrozo.videobox;

import us.zoom.module.api.telemetry.IContactTelemetryService;

public class ZmContactTelemetryServiceImpl implements IContactTelemetryService {
}
