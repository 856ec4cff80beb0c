/*
 * A change of a meeting participant's status (audio, video, network, picture), for the render units: the
 * conference instance and the user it concerns.
 */
package com.belrozo.videobox.conference.model.data;

public class UserStatusChangeEvent {

    private final int mConfInstType;
    private final long mUserId;

    public UserStatusChangeEvent(int confInstType, long userId) {
        mConfInstType = confInstType;
        mUserId = userId;
    }

    public int getConfInstType() {
        return mConfInstType;
    }

    public long getUserId() {
        return mUserId;
    }
}
