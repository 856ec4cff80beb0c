/*
 * Keeps my video in step with the camera during a meeting: a disconnected camera stops my video;
 * a camera status change makes the shared store report what the video session says.
 */
package com.belrozo.videobox.conference.helper;

import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.meeting.datahelper.ConfMultiInstStorageManagerForJava;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;

public class CameraStateHelper {

    public static void onCameraDisconnected() {
        VideoSessionMgr videoMgr = ZmVideoMultiInstHelper.getVideoMgr();
        if (videoMgr != null && videoMgr.isMyVideoStarted()) {
            videoMgr.stopMyVideo(0);
        }
        onCameraStatusChanged();
    }

    public static void onCameraStatusChanged() {
        ConfMultiInstStorageManagerForJava.getSharedStorage().setMyVideoStarted(ZmVideoMultiInstHelper.isMyVideoStarted());
    }
}
