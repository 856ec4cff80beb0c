/*
 * A join that failed on the network (see JmfInfo), with the last network error code.
 */
package com.belrozo.videobox.broadcast.model.conf;

import androidx.annotation.Nullable;

public class NetworkErrorJmfInfo extends JmfInfo {

    private int mLastNetworkErrorCode;

    public NetworkErrorJmfInfo(boolean needReportProblem, int errorCode, @Nullable String leaveReasonErrorDesc,
                               long meetingNumber) {
        super(needReportProblem, errorCode, leaveReasonErrorDesc, meetingNumber);
    }

    public int getLastNetworkErrorCode() {
        return mLastNetworkErrorCode;
    }

    public void setLastNetworkErrorCode(int code) {
        mLastNetworkErrorCode = code;
    }
}
