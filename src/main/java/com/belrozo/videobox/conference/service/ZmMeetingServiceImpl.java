/*
 * Provider of IZmMeetingService: the bridge's services table registers it at
 * /meeting/MeetingService, and ZmMeetingServiceImplFactory makes it.
 */
package com.belrozo.videobox.conference.service;

import com.belrozo.videobox.conference.ui.ZmConfActivity;
import com.belrozo.videobox.emoji.ZmPtEmojiBroadCastReceiver;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.uicommon.activity.ZMActivity;

public class ZmMeetingServiceImpl implements IZmMeetingService {

    @Override
    public boolean isInMainMeetingUI() {
        return ZMActivity.getFrontActivity() instanceof ZmConfActivity;
    }

    @Override
    public String getEmojiVersionForSDK() {
        return ZmPtEmojiBroadCastReceiver.getPackageVersion();
    }

    /** On unless the SDK host turned animated emoji off in its settings. */
    @Override
    public boolean isEmojiAnimationEnabled() {
        return !PreferenceUtil.readBooleanValue("sdk_disable_emoji_animation", false);
    }
}
