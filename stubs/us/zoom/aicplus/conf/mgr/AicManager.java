/*
 * Stands in for the AI Companion manager of the meeting: whether meeting summary and meeting
 * questions run (started by the host's calls), and the telemetry events the dialogs report,
 * oldest first.
 */
package us.zoom.aicplus.conf.mgr;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingComponentApi;

public class AicManager {

    /** One reported event: its code and the participant it concerns. */
    public static class Event {
        public final int code;
        public final long sendId;

        Event(int code, long sendId) {
            this.code = code;
            this.sendId = sendId;
        }
    }

    private static final AicManager sInstance = new AicManager();

    private volatile boolean mSummaryStarted;
    private volatile boolean mQueryStarted;
    private final List<Event> mEvents = new ArrayList<>();

    @NonNull
    public static AicManager getInstance() {
        return sInstance;
    }

    public void startMeetingSummary(MeetingComponentApi confInfo) {
        mSummaryStarted = true;
    }

    public void startMeetingQuery(MeetingComponentApi confInfo) {
        mQueryStarted = true;
    }

    public boolean isMeetingSummaryStarted() {
        return mSummaryStarted;
    }

    public boolean isMeetingQueryStarted() {
        return mQueryStarted;
    }

    /** The engine stopped summary and questions (the meeting ended them). */
    public void stopAll() {
        mSummaryStarted = false;
        mQueryStarted = false;
    }

    public synchronized void reportEvent(int code, boolean fromMenu, boolean isFreeTrial, long sendId,
            int featureType, String extra) {
        mEvents.add(new Event(code, sendId));
    }

    @NonNull
    public synchronized List<Event> getReportedEvents() {
        return new ArrayList<>(mEvents);
    }
}
