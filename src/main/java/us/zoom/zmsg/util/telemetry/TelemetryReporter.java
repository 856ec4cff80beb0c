/*
 * Reports the answers the user gives to contact requests in the engine's event log.
 */
package us.zoom.zmsg.util.telemetry;

import androidx.annotation.Nullable;

import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.ZoomLogEventTracking;

public class TelemetryReporter {

    public static void reportAccepted(@Nullable MessageApp app) {
        if (app != null && app.hasZoomMessenger()) {
            ZoomLogEventTracking.trackEvent("contact_request_accepted");
        }
    }

    public static void reportDeclined(@Nullable MessageApp app) {
        if (app != null && app.hasZoomMessenger()) {
            ZoomLogEventTracking.trackEvent("contact_request_declined");
        }
    }
}
