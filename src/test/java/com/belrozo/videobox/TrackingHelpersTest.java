/*
 * Tests that meeting interaction events reach the conference's meeting tracker and that monitor
 * events reach the monitor log, both through MeetingEventTrackUtils. Interactions are stored as
 * serialized MeetingInteractInfo bytes and parsed back here. Monitor events are kept as
 * MonitorLogEvent objects. Each check reads the newest entry, so it depends on the call made just
 * before it.
 */
package com.belrozo.videobox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.monitorlog.MonitorLogEvent;
import com.belrozo.videobox.ptapp.MonitorLogService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import us.zoom.biz_wrraper.video.utils.VideoStateLogUtils;

/** In-meeting interaction and monitor-log events reach the meeting tracker and the monitor log. */
@RunWith(RobolectricTestRunner.class)
public class TrackingHelpersTest {

    /**
     * The tracker keeps raw protobuf bytes in call order, and only the last entry is parsed.
     */
    private static ConfAppProtos.MeetingInteractInfo lastInteraction() throws Exception {
        List<byte[]> tracked = ConfInstManager.getInstance().getConfInst().getTrackedInteractions();
        // An empty list would make get(-1) throw, so every use of this helper must follow a
        // tracking call.
        return ConfAppProtos.MeetingInteractInfo.parseFrom(tracked.get(tracked.size() - 1));
    }

    /**
     * Reads the newest monitor event from the list that MonitorLogService keeps.
     */
    private static MonitorLogEvent lastMonitorEvent() {
        List<MonitorLogEvent> events = MonitorLogService.getTrackedEvents();
        return events.get(events.size() - 1);
    }

    @Test
    public void interactionsReachTheMeetingTracker() throws Exception {
        // Worked example: 7, 3, 12 and 5 come back as event name, location, feature and trace
        // source, and the event type comes out as 2.
        MeetingEventTrackUtils.trackInMeeting(7, 3, 12, 31, 5);
        ConfAppProtos.MeetingInteractInfo info = lastInteraction();
        assertEquals(7, info.getEventName());
        assertEquals(3, info.getEventLocation());
        assertEquals(2, info.getEventType());
        assertEquals(12, info.getFeatureName());
        assertEquals(5, info.getEventTraceSource());

        // The two-argument feature overload fixes the location at 31 and takes the page as feature.
        MeetingEventTrackUtils.trackInMeetingFeature(9, 44);
        // The feature overload records event type 4, not the 2 produced by the five-argument call.
        info = lastInteraction();
        assertEquals(31, info.getEventLocation());
        assertEquals(44, info.getFeatureName());
        assertEquals(4, info.getEventType());
    }

    @Test
    public void monitorEventsReachTheMonitorLog() {
        // The meeting ID set on the default instance's context becomes the result text of event
        // 59.
        ConfInstManager.getInstance().getDefaultConfInst().getConfContext().setMeetingId("mtg-42");
        MeetingEventTrackUtils.trackMonitorEvent59();
        MonitorLogEvent event = lastMonitorEvent();
        // The event is recorded as a four-int path, with 59 as its third element.
        assertArrayEquals(new int[]{0, 12, 59, 4000}, event.getEvent());
        assertEquals("0", event.getValue(63));
        assertEquals(11, event.getResultCode());
        assertEquals("mtg-42", event.getResultText());

        MeetingEventTrackUtils.trackMonitorEvent64(true);
        assertArrayEquals(new int[]{0, 13, 64, 61}, lastMonitorEvent().getEvent());

        // The video-state report logs its flag under key 12 of a separate event path.
        VideoStateLogUtils.reportVideoState(false);
        assertArrayEquals(new int[]{0, 1, 4, 7}, lastMonitorEvent().getEvent());
        assertEquals(true, lastMonitorEvent().getValue(12));
    }
}
