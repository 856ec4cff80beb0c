/*
 * Reports whether the current meeting is view-only, as read from the multi-instance helper's scene
 * setting.
 */
package com.belrozo.videobox;

import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper;

public final class MeetingViewOnlyHelper {

    public static boolean isViewOnlyMeeting2() {
        return ZmConfMultiInstHelper.getInstance().getSceneSetting().isViewOnlyMeeting();
    }
}
