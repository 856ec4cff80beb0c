/*
 * Starts a MonitorLogEventBuilder with its four event ints set. The result is added later, as
 * MonitorLogUtils.trackEvent does.
 */
package com.belrozo.videobox;

import com.belrozo.videobox.monitorlog.MonitorLogEvent.MonitorLogEventBuilder;

public final class MonitorLogFactory {
    public static MonitorLogEventBuilder createMonitorLogEvent(int i, int i2, int i3, int i4) {
        return new MonitorLogEventBuilder().setEvent(i, i2, i3, i4);
    }
}
