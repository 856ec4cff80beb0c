/*
 * What a UI command is and which conference instance it concerns.
 */
package com.belrozo.videobox.conference.model.message;

import androidx.annotation.NonNull;

public class ConfUICmdHeaderModel {

    /**
     * The type of the conference instance the command concerns, as ConfInstManager reports it (5
     * is a breakout room, 8 a sub-instance).
     */
    private final int mConfInstType;
    @NonNull
    private final ZmConfUICmdType mType;

    public ConfUICmdHeaderModel(int confInstType, @NonNull ZmConfUICmdType type) {
        mConfInstType = confInstType;
        mType = type;
    }

    public int getConfInstType() {
        return mConfInstType;
    }

    @NonNull
    public ZmConfUICmdType getType() {
        return mType;
    }

    @NonNull
    @Override
    public String toString() {
        // Gives the enum name, then the instance: SHARE_BOOKMARK_PUSH in instance 5 gives
        // "SHARE_BOOKMARK_PUSH@5". ZmConfUICmd.toString embeds this text.
        return mType + "@" + mConfInstType;
    }
}
