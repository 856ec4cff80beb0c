/*
 * A change of how the meeting renders (layout, active video, ...), for the render units: the
 * conference instance and the kind of change.
 */
package com.belrozo.videobox.conference.model.data;

public class ZmRenderChangeEvent {

    private final int mConfInstType;
    private final int mType;

    public ZmRenderChangeEvent(int confInstType, int type) {
        mConfInstType = confInstType;
        mType = type;
    }

    public int getConfInstType() {
        return mConfInstType;
    }

    public int getType() {
        return mType;
    }
}
