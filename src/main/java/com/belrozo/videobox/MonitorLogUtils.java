/*
 * Sets the result code and text on the builder, builds the event and passes it to
 * MonitorLogService.eventTrack. MonitorLogFactory supplies the builder.
 */
package com.belrozo.videobox;

import com.belrozo.videobox.monitorlog.MonitorLogEvent.MonitorLogEventBuilder;
import com.belrozo.videobox.ptapp.MonitorLogService;

public final class MonitorLogUtils {
    public static void trackEvent(MonitorLogEventBuilder monitorLogEventBuilder, int i, String str) {
        MonitorLogService.eventTrack(monitorLogEventBuilder.setResult(i, str).build());
    }
}
