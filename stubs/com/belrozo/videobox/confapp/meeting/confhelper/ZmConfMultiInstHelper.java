/*
 * Stands in for the native per-instance conference settings: the setting of the instance the
 * current scene shows (view-only or not, as the meeting engine reports it).
 */
package com.belrozo.videobox.confapp.meeting.confhelper;

import androidx.annotation.NonNull;

public class ZmConfMultiInstHelper {

    /** The conference setting of one instance. */
    public static class SceneSetting {
        private boolean mViewOnlyMeeting;

        /** A webinar-style meeting the user only watches. */
        public synchronized boolean isViewOnlyMeeting() {
            return mViewOnlyMeeting;
        }

        /** The meeting engine's report of the meeting's view-only state. */
        public synchronized void setViewOnlyMeeting(boolean viewOnly) {
            mViewOnlyMeeting = viewOnly;
        }
    }

    private static final ZmConfMultiInstHelper sInstance = new ZmConfMultiInstHelper();

    private final SceneSetting mSceneSetting = new SceneSetting();

    @NonNull
    public static ZmConfMultiInstHelper getInstance() {
        return sInstance;
    }

    @NonNull
    public SceneSetting getSceneSetting() {
        return mSceneSetting;
    }
}
