/*
 * A join that failed on the network. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform;

import java.io.Serializable;

/**
 * Six final values, set only by the constructor and read back unchanged; nothing is checked, so
 * leaveReasonErrorDesc may be null. Default serialization carries all six, so both ends need the
 * same field list.
 */
public class ActionNetWorkErrorJmfParam implements Serializable {

    private final boolean needReportProblem;
    private final int errorCode;
    private final String leaveReasonErrorDesc;
    private final long localMeetingNumber;
    private final boolean govMeeting;
    private final int lastNetworkErrorCode;

    /**
     * errorCode and lastNetworkErrorCode are both ints, and the constructor cannot tell them
     * apart. A call that swaps them compiles and hands the receiver the wrong code. The first
     * three arguments match the other join-failure params in order and type.
     */
    public ActionNetWorkErrorJmfParam(boolean needReportProblem, int errorCode, String leaveReasonErrorDesc, long localMeetingNumber, boolean govMeeting, int lastNetworkErrorCode) {
        this.needReportProblem = needReportProblem;
        this.errorCode = errorCode;
        this.leaveReasonErrorDesc = leaveReasonErrorDesc;
        this.localMeetingNumber = localMeetingNumber;
        this.govMeeting = govMeeting;
        this.lastNetworkErrorCode = lastNetworkErrorCode;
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

    public boolean isGovMeeting() {
        return govMeeting;
    }

    public int getLastNetworkErrorCode() {
        return lastNetworkErrorCode;
    }
}
