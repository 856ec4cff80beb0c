/*
 * Whether the user may turn video on: the app needs the camera permission to toggle video, and a
 * start is checked against what the meeting allows. checkStartVideo answers START_OK, or
 * START_IN_COMPANION_MODE (a start the caller lets through), or START_STOPPED_BY_HOST.
 */
package us.zoom.biz_wrraper.video.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.conference.multiinst.companionmode.CompanionModeHelper;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;

import us.zoom.libtools.ZmBaseApplication;

public class VideoPermissionUtils {

    public static final int START_OK = 0;
    public static final int START_STOPPED_BY_HOST = 1;
    public static final int START_IN_COMPANION_MODE = 2;

    public static boolean canToggleVideo() {
        Context context = ZmBaseApplication.getAppContext();
        return context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static int checkStartVideo() {
        VideoSessionMgr mgr = ZmVideoMultiInstHelper.getVideoMgr();
        if (mgr != null && mgr.isVideoStoppedByHost()) {
            return START_STOPPED_BY_HOST;
        }
        return CompanionModeHelper.isEnabled() ? START_IN_COMPANION_MODE : START_OK;
    }

    /** Whether the host disabled a video feature (a bit; 16 is the 3D avatar). */
    public static boolean isVideoFeatureDisabled(int feature) {
        VideoSessionMgr mgr = ZmVideoMultiInstHelper.getVideoMgr();
        return mgr != null && mgr.isVideoFeatureDisabled(feature);
    }
}
