/*
 * Why joining a meeting failed (join-meeting-failure info), as the join-failed screen shows it:
 * whether to offer reporting a problem, the error code and its description, the meeting number and
 * whether it is a government-cloud meeting.
 */
package com.belrozo.videobox.broadcast.model.conf;

import androidx.annotation.Nullable;

import java.io.Serializable;

public abstract class JmfInfo implements Serializable {

    private final boolean mNeedReportProblem;
    private final int mErrorCode;
    @Nullable
    private final String mLeaveReasonErrorDesc;
    private final long mMeetingNumber;
    private boolean mGovMeeting;

    protected JmfInfo(boolean needReportProblem, int errorCode, @Nullable String leaveReasonErrorDesc,
                      long meetingNumber) {
        mNeedReportProblem = needReportProblem;
        mErrorCode = errorCode;
        mLeaveReasonErrorDesc = leaveReasonErrorDesc;
        mMeetingNumber = meetingNumber;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    @Nullable
    public String getLeaveReasonErrorDesc() {
        return mLeaveReasonErrorDesc;
    }

    public long getMeetingNumber() {
        return mMeetingNumber;
    }

    public boolean isGovMeeting() {
        return mGovMeeting;
    }

    public void setGovMeeting(boolean govMeeting) {
        mGovMeeting = govMeeting;
    }
}
