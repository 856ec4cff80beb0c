/*
 * A join that failed because the meeting is full (see JmfInfo): its participant limit, and a
 * webinar's registration and live-stream (wls) addresses.
 */
package com.belrozo.videobox.broadcast.model.conf;

import androidx.annotation.Nullable;

public class FullJmfInfo extends JmfInfo {

    @Nullable
    private final String mWebinarRegUrl;
    private final boolean mWebinar;
    /**
     * Set only through setParticipantLimits, so it reads 0 until a caller fills it in after
     * construction.
     */
    private int mParticipantLimits;
    @Nullable
    private String mWlsUrl;

    /**
     * Takes meetingNumber before the webinar arguments, the reverse of NormalJmfInfo, so swapped
     * arguments of matching types would compile without error.
     */
    public FullJmfInfo(boolean needReportProblem, int errorCode, @Nullable String leaveReasonErrorDesc,
                       long meetingNumber, @Nullable String webinarRegUrl, boolean webinar) {
        super(needReportProblem, errorCode, leaveReasonErrorDesc, meetingNumber);
        mWebinarRegUrl = webinarRegUrl;
        mWebinar = webinar;
    }

    public boolean isWebinar() {
        return mWebinar;
    }

    @Nullable
    public String getWebinarRegUrl() {
        return mWebinarRegUrl;
    }

    public int getParticipantLimits() {
        return mParticipantLimits;
    }

    public void setParticipantLimits(int participantLimits) {
        mParticipantLimits = participantLimits;
    }

    @Nullable
    public String getWlsUrl() {
        return mWlsUrl;
    }

    public void setWlsUrl(@Nullable String wlsUrl) {
        mWlsUrl = wlsUrl;
    }
}
