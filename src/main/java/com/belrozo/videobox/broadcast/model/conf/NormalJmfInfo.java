/*
 * A join that failed for a reason of the meeting (see JmfInfo); a webinar may need registration
 * first, and a host's zak lets them start it.
 */
package com.belrozo.videobox.broadcast.model.conf;

import androidx.annotation.Nullable;

public class NormalJmfInfo extends JmfInfo {

    private final boolean mWebinar;
    @Nullable
    private final String mWebinarRegUrl;
    @Nullable
    private String mHostZak;

    public NormalJmfInfo(boolean needReportProblem, int errorCode, @Nullable String leaveReasonErrorDesc,
                         boolean webinar, @Nullable String webinarRegUrl, long meetingNumber) {
        super(needReportProblem, errorCode, leaveReasonErrorDesc, meetingNumber);
        mWebinar = webinar;
        mWebinarRegUrl = webinarRegUrl;
    }

    public boolean isWebinar() {
        return mWebinar;
    }

    @Nullable
    public String getWebinarRegUrl() {
        return mWebinarRegUrl;
    }

    @Nullable
    public String getHostZak() {
        return mHostZak;
    }

    public void setHostZak(@Nullable String hostZak) {
        mHostZak = hostZak;
    }
}
