/*
 * Stands in for the engine's monitor-log service: it keeps every event the app tracks, oldest
 * first, as the telemetry uploader would receive them.
 */
package com.belrozo.videobox.ptapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.monitorlog.MonitorLogEvent;

import java.util.ArrayList;
import java.util.List;

public class MonitorLogService {

    private static final List<MonitorLogEvent> sEvents = new ArrayList<>();

    public static synchronized void eventTrack(@Nullable MonitorLogEvent event) {
        if (event != null) {
            sEvents.add(event);
        }
    }

    @NonNull
    public static synchronized List<MonitorLogEvent> getTrackedEvents() {
        return new ArrayList<>(sEvents);
    }
}
