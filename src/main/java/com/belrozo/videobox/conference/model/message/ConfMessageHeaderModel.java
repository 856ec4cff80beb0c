/*
 * The header of a conference message: the conference instance it concerns and its kind.
 */
package com.belrozo.videobox.conference.model.message;

import androidx.annotation.NonNull;

public class ConfMessageHeaderModel {

    private final int mConfInstType;
    @NonNull
    private final ZmConfNativeMsgType mType;

    public ConfMessageHeaderModel(int confInstType, @NonNull ZmConfNativeMsgType type) {
        mConfInstType = confInstType;
        mType = type;
    }

    public int getConfInstType() {
        return mConfInstType;
    }

    @NonNull
    public ZmConfNativeMsgType getType() {
        return mType;
    }
}
