/*
 * The IM module's telemetry: one record of five codes (event, source, location, feature, value)
 * in the engine's event log. trackEvent and instance.track are the same call.
 */
package us.zoom.zimmsg.telemetry;

import androidx.annotation.NonNull;

import us.zoom.zmsg.ptapp.ZoomLogEventTracking;

public class TelemetryTracker {

    @NonNull
    public static final TelemetryTracker instance = new TelemetryTracker();

    public static void trackEvent(int event, int source, int location, int feature, int value) {
        ZoomLogEventTracking.trackEvent("telemetry", event, source, location, feature, value);
    }

    public void track(int event, int source, int location, int feature, int value) {
        trackEvent(event, source, location, feature, value);
    }
}
