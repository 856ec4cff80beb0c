/*
 * Records a chat usage event (what happened, from which source and place in the UI) in the
 * engine's event log, for a chat application that is signed in.
 */
package us.zoom.zmsg.util;

import androidx.annotation.Nullable;

import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.ZoomLogEventTracking;

public class EventTracker {

    public static void trackEvent(@Nullable MessageApp app, int eventName, int eventSource, int eventLocation) {
        if (app != null && app.hasZoomMessenger()) {
            ZoomLogEventTracking.trackEvent("interact", eventName, eventSource, eventLocation);
        }
    }
}
