/*
 * Keeps, on the PT side, whether the meeting's screens are in front.
 */
package com.belrozo.videobox.util;

import androidx.annotation.NonNull;

/**
 * One shared instance holds a flag that onMeetingMovedToFront sets and onMeetingMovedToBackground
 * clears; isMeetingInFront returns the latest value.
 */
public class ZmMeetingUiStateHelper {

    private static final ZmMeetingUiStateHelper sInstance = new ZmMeetingUiStateHelper();

    /**
     * Volatile, so readers on other threads see the last write; false until the first
     * move-to-front.
     */
    private volatile boolean mMeetingInFront;

    @NonNull
    public static ZmMeetingUiStateHelper getInstance() {
        return sInstance;
    }

    public void onMeetingMovedToFront() {
        mMeetingInFront = true;
    }

    public void onMeetingMovedToBackground() {
        mMeetingInFront = false;
    }

    public boolean isMeetingInFront() {
        return mMeetingInFront;
    }
}
