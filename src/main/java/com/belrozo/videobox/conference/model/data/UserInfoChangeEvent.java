/*
 * A change of a meeting participant's information (name, name tag, avatar, skin tone), for the render units: the
 * conference instance and the user it concerns.
 */
package com.belrozo.videobox.conference.model.data;

public class UserInfoChangeEvent {

    private final int mConfInstType;
    private final long mUserId;

    public UserInfoChangeEvent(int confInstType, long userId) {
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
