/*
 * Which meeting screen is in front, by its class name, as the meeting reports it; null while none is.
 */
package us.zoom.uicommon.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ZmFrontMeetingModel {

    private static final ZmFrontMeetingModel sInstance = new ZmFrontMeetingModel();

    @Nullable
    private volatile String mFrontMeetingActivity;

    @NonNull
    public static ZmFrontMeetingModel getInstance() {
        return sInstance;
    }

    public void onMeetingMovedToFront(@Nullable String activityName) {
        mFrontMeetingActivity = activityName;
    }

}
