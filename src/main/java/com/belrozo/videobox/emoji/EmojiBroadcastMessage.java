/*
 * A message to the main app's emoji download service: 1 starts the download, 3 cancels it.
 */
package com.belrozo.videobox.emoji;

import androidx.annotation.Nullable;

public class EmojiBroadcastMessage {

    public static final int TYPE_START_DOWNLOAD = 1;
    public static final int TYPE_CANCEL_DOWNLOAD = 3;

    private final int mType;
    @Nullable
    private final Object mData;

    public EmojiBroadcastMessage(int type, @Nullable Object data) {
        mType = type;
        mData = data;
    }

    public int getType() {
        return mType;
    }

    @Nullable
    public Object getData() {
        return mData;
    }
}
