/*
 * A join that failed, with what the failure screen shows. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform;

import java.io.Serializable;

/**
 * Eight final values, set once by the constructor and returned as given; there is no validation,
 * so any of the three strings may be null. Default serialization writes every field, so sender and
 * receiver must agree on this class shape.
 */
public class ActionNormalJmfParam implements Serializable {

    private final boolean needReportProblem;
    private final int errorCode;
    private final String leaveReasonErrorDesc;
    private final boolean webinar;
    private final String webinarRegUrl;
    private final long localMeetingNumber;
    private final boolean govMeeting;
    private final String hostZak;

    /**
     * The order here is needReportProblem, errorCode, leaveReasonErrorDesc, webinar,
     * webinarRegUrl, localMeetingNumber. ActionFullJmfParam puts localMeetingNumber before
     * webinarRegUrl and webinar. Because webinar and govMeeting are both booleans, and
     * webinarRegUrl and hostZak both Strings, a misordered call still compiles.
     */
    public ActionNormalJmfParam(boolean needReportProblem, int errorCode, String leaveReasonErrorDesc, boolean webinar, String webinarRegUrl, long localMeetingNumber, boolean govMeeting, String hostZak) {
        this.needReportProblem = needReportProblem;
        this.errorCode = errorCode;
        this.leaveReasonErrorDesc = leaveReasonErrorDesc;
        this.webinar = webinar;
        this.webinarRegUrl = webinarRegUrl;
        this.localMeetingNumber = localMeetingNumber;
        this.govMeeting = govMeeting;
        this.hostZak = hostZak;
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

    public boolean isWebinar() {
        return webinar;
    }

    public String getWebinarRegUrl() {
        return webinarRegUrl;
    }

    public long getLocalMeetingNumber() {
        return localMeetingNumber;
    }

    public boolean isGovMeeting() {
        return govMeeting;
    }

    public String getHostZak() {
        return hostZak;
    }
}
