/*
 * Keeps, on the meeting side, whether the PT (main app) screens are in front, as PT reports it.
 */
package com.belrozo.videobox.util;

import androidx.annotation.NonNull;

public class MeetingTaskManager {

    private static final MeetingTaskManager sInstance = new MeetingTaskManager();

    private volatile boolean mPTInFront;

    @NonNull
    public static MeetingTaskManager getInstance() {
        return sInstance;
    }

    public void onPTMoveToFront() {
        mPTInFront = true;
    }

    public void onPTMoveToBackground() {
        mPTInFront = false;
    }

    public boolean isPTInFront() {
        return mPTInFront;
    }
}
