/*
 * A join that failed because the meeting is full. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform;

import java.io.Serializable;

/**
 * Nine final values, set once and returned unchanged; the constructor does no checks, so the
 * description and both URL strings may be null. Default Java serialization carries every field, so
 * sender and receiver must share this exact field list.
 */
public class ActionFullJmfParam implements Serializable {

    private final boolean needReportProblem;
    private final int errorCode;
    private final String leaveReasonErrorDesc;
    private final long localMeetingNumber;
    private final String webinarRegUrl;
    private final boolean webinar;
    private final boolean govMeeting;
    private final int participantLimits;
    private final String wlsUrl;

    /**
     * Arguments are positional and several share a type: three Strings and three booleans.
     * Swapping webinarRegUrl and wlsUrl, or webinar and govMeeting, still compiles and silently
     * crosses the values. The order differs from ActionNormalJmfParam, which takes webinar and
     * webinarRegUrl before localMeetingNumber, so a call copied between the two must be reordered.
     */
    public ActionFullJmfParam(boolean needReportProblem, int errorCode, String leaveReasonErrorDesc, long localMeetingNumber, String webinarRegUrl, boolean webinar, boolean govMeeting, int participantLimits, String wlsUrl) {
        this.needReportProblem = needReportProblem;
        this.errorCode = errorCode;
        this.leaveReasonErrorDesc = leaveReasonErrorDesc;
        this.localMeetingNumber = localMeetingNumber;
        this.webinarRegUrl = webinarRegUrl;
        this.webinar = webinar;
        this.govMeeting = govMeeting;
        this.participantLimits = participantLimits;
        this.wlsUrl = wlsUrl;
    }

    public boolean getNeedReportProblem() {
        return needReportProblem;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getLeaveReasonErrorDesc() {
        return leaveReasonErrorDesc;
    }

    public long getLocalMeetingNumber() {
        return localMeetingNumber;
    }

    public String getWebinarRegUrl() {
        return webinarRegUrl;
    }

    public boolean isWebinar() {
        return webinar;
    }

    public boolean isGovMeeting() {
        return govMeeting;
    }

    public int getParticipantLimits() {
        return participantLimits;
    }

    public String getWlsUrl() {
        return wlsUrl;
    }
}
