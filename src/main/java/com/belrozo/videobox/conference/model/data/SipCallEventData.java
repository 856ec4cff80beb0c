/*
 * A phone call's status change, with the call's id.
 */
package com.belrozo.videobox.conference.model.data;

public class SipCallEventData {

    private final int mStatus;
    private final String mCallId;

    public SipCallEventData(int status, String callId) {
        mStatus = status;
        mCallId = callId;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getCallId() {
        return mCallId;
    }
}
