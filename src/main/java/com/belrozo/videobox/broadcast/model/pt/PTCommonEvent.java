/*
 * A PT event the meeting hears: its kind and content bytes.
 */
package com.belrozo.videobox.broadcast.model.pt;

import androidx.annotation.Nullable;

public class PTCommonEvent {

    private final int mEvent;
    @Nullable
    private final byte[] mContent;

    public PTCommonEvent(int event, @Nullable byte[] content) {
        mEvent = event;
        mContent = content;
    }

    public int getEvent() {
        return mEvent;
    }

    @Nullable
    public byte[] getContent() {
        return mContent;
    }
}
