/*
 * Stand-in for the chat engine's usage-event log (the native event tracker that uploads usage
 * and performance records in the product). Each record is written to the device log under this
 * class's tag, one line per record, which is where this build's records end.
 */
package us.zoom.zmsg.ptapp;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Arrays;

import us.zoom.zmsg.model.LatencyTracker;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.view.mm.MessageItem;

public class ZoomLogEventTracking {

    private static final String TAG = "ZoomLogEventTracking";

    /** One usage record: its kind and the event codes that describe it. */
    public static void trackEvent(@NonNull String kind, int... codes) {
        Log.i(TAG, kind + " " + Arrays.toString(codes));
    }

    public static void eventTrackIMPerformance(@NonNull LatencyTracker tracker) {
        Log.i(TAG, "im_performance type=" + tracker.getType() + " session=" + tracker.getSessionId()
                + " latency=" + tracker.getLatency());
    }

    /** The user picked an entry (action) of a message's context menu. */
    public static void eventTrackReactionContextMenu(int action, @NonNull MessageItem messageItem, @NonNull MessageApp app) {
        Log.i(TAG, "context_menu action=" + action + " session=" + messageItem.sessionId
                + " group=" + messageItem.isGroupMessage + " signed_in=" + app.isWebSignedOn());
    }

    /** The user set their presence. */
    public static void eventTrackSetPresence(int presence) {
        trackEvent("set_presence", presence);
    }

    /** The user's presence changed (by them or the server), with its status. */
    public static void eventTrackPresenceChange(int presence, int status) {
        trackEvent("presence_change", presence, status);
    }

    public static void eventTrackForceSignIn() {
        trackEvent("force_sign_in");
    }

    public static void eventTrackHostEndMeeting(int type) {
        trackEvent("host_end_meeting", type);
    }

    public static void eventTrackHandleAppDisclaimer(int action) {
        trackEvent("app_disclaimer", action);
    }
}
