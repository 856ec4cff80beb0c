/*
 * Sends in-meeting usage and monitor-log records through two channels: monitor-log events handed
 * to MonitorLogUtils or MonitorLogService, and MeetingInteractInfo protobuf records serialized to
 * bytes and passed to the conference instance's trackingMeetingInteract. Each public method fixes
 * some fields of the record and takes the rest from its arguments. Several overloads only delegate
 * to trackInMeeting or to the three-argument trackInMeetingFeature. Most interaction senders
 * return early until BusinessCommonManager reports ready, so calls made before then are dropped,
 * not queued. The two private helpers read the default conference context on every call to fill in
 * the webinar flag and the meeting id.
 */
package com.belrozo.videobox;

import audioroute.device.bluetooth.StringPair;
import audioroute.device.bluetooth.QuadConcat;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.monitorlog.MonitorLogEvent.MonitorLogEventBuilder;
import com.belrozo.videobox.ptapp.MonitorLogService;

import us.zoom.business.common.BusinessCommonManager;
import us.zoom.core.helper.LogHelper;

public class MeetingEventTrackUtils {

    /**
     * Log tag for the methods here; trackingAIInteract passes the same text as a literal, so
     * renaming this constant leaves that one log line on the old tag.
     */
    public static final String TAG = "ZmMeetingEventTrackUtils";

    /**
     * Builds the event with the factory and attaches the webinar flag as extra 63, then hands it
     * to MonitorLogUtils together with 11 and the current meeting id. Both values are read at call
     * time, so a call with no conference context sends "0" and an empty id.
     */
    public static void trackMonitorEvent59() {
        MonitorLogUtils.trackEvent(
                MonitorLogFactory.createMonitorLogEvent(0, 12, 59, 4000)
                        .putExtra(63, getWebinarFlag()), 11, getMeetingId());
    }

    /**
     * Goes straight to MonitorLogService, with eventName as the last setEvent value. Unlike the
     * other monitor senders, it attaches no webinar flag or meeting id and does not check
     * readiness.
     */
    public static void trackMonitorEvent(int eventName) {
        MonitorLogService.eventTrack(
                new MonitorLogEventBuilder()
                        .setEvent(0, 1, 5, eventName)
                        .build());
    }

    /**
     * The last setEvent value follows the hold state: onHold true sends 61 and false sends 59. The
     * meeting id is attached, but no webinar flag.
     */
    public static void trackMonitorEvent64(boolean onHold) {
        MonitorLogUtils.trackEvent(
                new MonitorLogEventBuilder()
                        .setEvent(0, 13, 64, onHold ? 61 : 59), 11, getMeetingId());
    }

    /**
     * Same shape as trackMonitorEvent59, but with 13 and 5 as the second and third create values.
     */
    public static void trackMonitorEvent5() {
        MonitorLogUtils.trackEvent(
                MonitorLogFactory.createMonitorLogEvent(0, 13, 5, 4000)
                        .putExtra(63, getWebinarFlag()), 11, getMeetingId());
    }

    /**
     * Logs before the readiness check, so the call shows in the log even when it is then dropped.
     * Event type is always 2, and the other four fields come from the arguments.
     */
    public static void trackInMeeting(int eventName, int location, int featureName, int eventSource) {
        LogHelper.info(TAG, StringPair.concat("trackInMeeting: eventName = ", eventName));
        if (!BusinessCommonManager.getInstance().isReady()) {
            return;
        }
        ConfAppProtos.MeetingInteractInfo meetingInteractInfo = ConfAppProtos.MeetingInteractInfo.newBuilder().setEventName(eventName).setEventLocation(location).setEventType(2).setFeatureName(featureName).setEventSource(eventSource).build();
        ConfInstManager.getInstance().getConfInst().trackingMeetingInteract(meetingInteractInfo.toByteArray());
    }

    /**
     * Same as the four-argument overload, plus eventTraceSource, which is both logged and set on
     * the record.
     */
    public static void trackInMeeting(int eventName, int location, int featureName, int eventSource, int eventTraceSource) {
        LogHelper.info(TAG, QuadConcat.concat("trackInMeeting: eventName = ", eventName, "eventTraceSource = ", eventTraceSource));
        if (!BusinessCommonManager.getInstance().isReady()) {
            return;
        }
        ConfAppProtos.MeetingInteractInfo meetingInteractInfo = ConfAppProtos.MeetingInteractInfo.newBuilder().setEventName(eventName).setEventLocation(location).setEventType(2).setFeatureName(featureName).setEventSource(eventSource).setEventTraceSource(eventTraceSource).build();
        ConfInstManager.getInstance().getConfInst().trackingMeetingInteract(meetingInteractInfo.toByteArray());
    }

    /**
     * Readiness is checked before logging, so nothing is logged while not ready. Source 9, feature
     * 1 and type 4 are fixed.
     */
    public static void trackAnnotate(int eventName, int location) {
        if (!BusinessCommonManager.getInstance().isReady()) {
            return;
        }
        LogHelper.info(TAG, StringPair.concat("trackAnnotate: eventName = ", eventName));
        ConfAppProtos.MeetingInteractInfo meetingInteractInfo = ConfAppProtos.MeetingInteractInfo.newBuilder().setEventName(eventName).setEventLocation(location).setEventSource(9).setFeatureName(1).setEventType(4).build();
        ConfInstManager.getInstance().getConfInst().trackingMeetingInteract(meetingInteractInfo.toByteArray());
    }

    /**
     * Fixed fields are feature 5, type 6 and source 27; only eventName and location vary.
     */
    public static void trackInMeetingBO(int eventName, int location) {
        if (!BusinessCommonManager.getInstance().isReady()) {
            return;
        }
        LogHelper.info(TAG, StringPair.concat("trackInMeetingBO: eventName = ", eventName));
        ConfAppProtos.MeetingInteractInfo meetingInteractInfo = ConfAppProtos.MeetingInteractInfo.newBuilder().setEventLocation(location).setFeatureName(5).setEventType(6).setEventName(eventName).setEventSource(27).build();
        ConfInstManager.getInstance().getConfInst().trackingMeetingInteract(meetingInteractInfo.toByteArray());
    }

    /**
     * Fixed fields are source 31, feature 6 and type 2; logs only after the readiness check
     * passes.
     */
    public static void trackInMeetingChatInteract(int eventName, int location) {
        if (!BusinessCommonManager.getInstance().isReady()) {
            return;
        }
        LogHelper.info(TAG, StringPair.concat("trackInMeetingChatInteract: eventName = ", eventName));
        ConfAppProtos.MeetingInteractInfo meetingInteractInfo = ConfAppProtos.MeetingInteractInfo.newBuilder().setEventName(eventName).setEventLocation(location).setEventSource(31).setFeatureName(6).setEventType(2).build();
        ConfInstManager.getInstance().getConfInst().trackingMeetingInteract(meetingInteractInfo.toByteArray());
    }

    /**
     * Has no readiness check, so the record is built and sent on every call, with source 31,
     * feature 23 and type 6.
     */
    public static void trackInMeetingPList(int eventName, int location) {
        LogHelper.info(TAG, StringPair.concat("trackInMeetingPList: eventName = ", eventName));
        ConfAppProtos.MeetingInteractInfo meetingInteractInfo = ConfAppProtos.MeetingInteractInfo.newBuilder().setEventName(eventName).setEventLocation(location).setEventSource(31).setFeatureName(23).setEventType(6).build();
        ConfInstManager.getInstance().getConfInst().trackingMeetingInteract(meetingInteractInfo.toByteArray());
    }

    /**
     * Routes through trackInMeeting, so it gains the readiness check and sends event type 2 rather
     * than the 6 of trackInMeetingPList. The event name is logged twice, once here and once in
     * trackInMeeting.
     */
    public static void trackInMeetingPListWithClick(int eventName, int location) {
        LogHelper.info(TAG, StringPair.concat("trackInMeetingPListWithClick: eventName = ", eventName));
        trackInMeeting(eventName, location, 23, 31);
    }

    /**
     * Delegates with feature 36 and source 5; like the PList click variant, it logs both here and
     * in trackInMeeting.
     */
    public static void trackInMeetingVideoMenu(int eventName, int location) {
        LogHelper.info(TAG, StringPair.concat("trackInMeetingVideoMenu: eventName = ", eventName));
        trackInMeeting(eventName, location, 36, 5);
    }

    /**
     * Sends feature 50 with source 31 and type 4; writes no log line.
     */
    public static void trackInMeetingFeature50(int eventName, int location) {
        if (!BusinessCommonManager.getInstance().isReady()) {
            return;
        }
        ConfAppProtos.MeetingInteractInfo meetingInteractInfo = ConfAppProtos.MeetingInteractInfo.newBuilder().setEventName(eventName).setEventLocation(location).setEventSource(31).setFeatureName(50).setEventType(4).build();
        ConfInstManager.getInstance().getConfInst().trackingMeetingInteract(meetingInteractInfo.toByteArray());
    }

    /**
     * The second argument becomes the feature name and the location is fixed at 31: for example,
     * (7, 12) sends eventName 7, location 31 and feature 12. The callee repeats the readiness
     * check.
     */
    public static void trackInMeetingFeature(int eventName, int page) {
        if (!BusinessCommonManager.getInstance().isReady()) {
            return;
        }
        trackInMeetingFeature(eventName, 31, page);
    }

    public static void trackInMeetingFeature(int eventName, int location, int featureName) {
        if (!BusinessCommonManager.getInstance().isReady()) {
            return;
        }
        ConfAppProtos.MeetingInteractInfo meetingInteractInfo = ConfAppProtos.MeetingInteractInfo.newBuilder().setEventName(eventName).setEventLocation(location).setEventSource(31).setFeatureName(featureName).setEventType(4).build();
        ConfInstManager.getInstance().getConfInst().trackingMeetingInteract(meetingInteractInfo.toByteArray());
    }

    /**
     * Same fixed fields as the two-argument trackInMeetingPList, also without a readiness check,
     * plus the free-text eventContextDesc.
     */
    public static void trackInMeetingPList(int eventName, int location, String eventContextDesc) {
        LogHelper.info(TAG, StringPair.concat("trackInMeetingPList: eventName = ", eventName));
        ConfAppProtos.MeetingInteractInfo meetingInteractInfo = ConfAppProtos.MeetingInteractInfo.newBuilder().setEventName(eventName).setEventLocation(location).setEventSource(31).setFeatureName(23).setEventType(6).setEventContextDesc(eventContextDesc).build();
        ConfInstManager.getInstance().getConfInst().trackingMeetingInteract(meetingInteractInfo.toByteArray());
    }

    /**
     * Adds eventContextDesc to the feature-50 record and is otherwise identical to the
     * two-argument overload.
     */
    public static void trackInMeetingFeature50(int eventName, int location, String eventContextDesc) {
        if (!BusinessCommonManager.getInstance().isReady()) {
            return;
        }
        ConfAppProtos.MeetingInteractInfo meetingInteractInfo = ConfAppProtos.MeetingInteractInfo.newBuilder().setEventName(eventName).setEventLocation(location).setEventSource(31).setFeatureName(50).setEventType(4).setEventContextDesc(eventContextDesc).build();
        ConfInstManager.getInstance().getConfInst().trackingMeetingInteract(meetingInteractInfo.toByteArray());
    }

    /**
     * eventSource comes first here, unlike the other senders. The log line is built by
     * buildLogMessage and then appended to: for example, (4, 3, 5) logs "trackingAIInteract:
     * event_name = 3,event_source==4,event_location==5". Feature 62 and type 2 are fixed, and
     * logging happens before the readiness check.
     */
    public static void trackingAIInteract(int eventSource, int eventName, int eventLocation) {
        LogHelper.info("ZmMeetingEventTrackUtils", StringBuilderUtils.buildLogMessage("trackingAIInteract: event_name = ", eventName, ",event_source==", eventSource, ",event_location==").append(eventLocation).toString());
        if (!BusinessCommonManager.getInstance().isReady()) {
            return;
        }
        ConfAppProtos.MeetingInteractInfo meetingInteractInfo = ConfAppProtos.MeetingInteractInfo.newBuilder().setEventName(eventName).setEventLocation(eventLocation).setEventSource(eventSource).setFeatureName(62).setEventType(2).build();
        ConfInstManager.getInstance().getConfInst().trackingMeetingInteract(meetingInteractInfo.toByteArray());
    }

    // "1" for a webinar, "0" otherwise
    private static String getWebinarFlag() {
        IDefaultConfContext confContext = ConfInstManager.getInstance().getDefaultConfContext();
        if (confContext != null && confContext.isWebinar()) {
            return "1";
        }
        return "0";
    }

    /**
     * Returns an empty string when there is no default conference context, and the monitor events
     * then carry that as their meeting id.
     */
    private static String getMeetingId() {
        IDefaultConfContext confContext = ConfInstManager.getInstance().getDefaultConfContext();
        if (confContext != null) {
            return confContext.getMeetingId();
        }
        return "";
    }
}
