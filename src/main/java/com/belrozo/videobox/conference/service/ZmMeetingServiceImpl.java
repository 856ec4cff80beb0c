/*
 * Provider of IZmMeetingService: the bridge's services table registers it at
 * /meeting/MeetingService, and ZmMeetingServiceImplFactory makes it.
 */
package com.belrozo.videobox.conference.service;

import com.belrozo.videobox.conference.ui.ZmConfActivity;

import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.uicommon.activity.ZMActivity;

public class ZmMeetingServiceImpl implements IZmMeetingService {

    @Override
    public boolean isInMainMeetingUI() {
        return ZMActivity.getFrontActivity() instanceof ZmConfActivity;
    }
}
