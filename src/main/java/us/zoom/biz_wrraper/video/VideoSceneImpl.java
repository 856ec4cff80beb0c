/*
 * Implements the video scene contract for the meeting toolbar by passing queries and actions on to
 * the multi-instance video helpers, the default conference context and the permission utilities.
 * onClickVideo is the entry for the video button: it checks permission, the video manager and
 * companion mode, then calls muteVideo. muteVideo starts or stops the local camera, updates shared
 * storage and reports the outcome through the registered listener. Feature queries follow one
 * pattern: a device-support gate first, then the conference context flag, with false when no
 * context exists.
 */
package us.zoom.biz_wrraper.video;

import com.belrozo.nydus.VideoCapturer;
import com.belrozo.videobox.ZmRestrictionHelper;
import com.belrozo.videobox.common.VideoFeatureSupport;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.meeting.datahelper.ConfMultiInstStorageManagerForJava;
import com.belrozo.videobox.conference.helper.ConfStateHelper;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.conference.multiinst.companionmode.CompanionModeHelper;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.utils.ZmFeatureUtils;

import us.zoom.biz_interface_protocol.video.IVideoScene;
import us.zoom.biz_interface_protocol.video.IVideoSceneListener;
import us.zoom.biz_wrraper.video.utils.VideoPermissionUtils;
import us.zoom.biz_wrraper.video.utils.VideoStateLogUtils;
import us.zoom.component.businessline.meeting.utils.AvatarSupportUtils;
import us.zoom.core.helper.ZmLog;
import us.zoom.feature.videoeffects.api.VideoEffectsFeatures;
import us.zoom.libtools.storage.PreferenceUtil;

public class VideoSceneImpl implements IVideoScene {
    private final static String TAG = "ZmVideoScene";

    /**
     * Set only through setListener and used without null checks, so setListener must be called
     * before onClickVideo or muteVideo reach a callback.
     */
    IVideoSceneListener listener;

    @Override
    public boolean handleCommand(int i) {
        return false;
    }

    @Override
    public boolean handleMessage(int msgId, String szInfo, int result) {
        return false;
    }

    private IDefaultConfContext getConfContext() {
        return ConfInstManager.getInstance().getDefaultConfContext();
    }

    @Override
    public boolean isVirtualBackgroundEnabled() {
        if (!VideoFeatureSupport.isVirtualBackgroundSupported()) {
            return false;
        }
        IDefaultConfContext confContext = this.getConfContext();
        // Device support is checked before the context, so an unsupported device reports false
        // even when the meeting enables the feature; the 3D avatar and filter queries work the
        // same way.
        return confContext != null ? confContext.isVideoVirtualBkgndEnabled() : false;
    }

    @Override
    public boolean isVideoSupported() {
        return true;
    }

    @Override
    public boolean toggleVideoMode() {
        // Outside video mode the switch happens at once when allowed and is only requested
        // otherwise; inside video mode it always switches back out.
        if (!ZmVideoMultiInstHelper.isInVideoMode()) {
            if(ZmVideoMultiInstHelper.canSwitchVideoMode()){
                ZmVideoMultiInstHelper.switchVideoMode(true);
            } else {
                ZmVideoMultiInstHelper.requestVideoMode();
                return false;
            }
        } else {
            ZmVideoMultiInstHelper.switchVideoMode(false);
        }
        return false;
    }

    @Override
    public boolean is3DAvatarEnabled() {
        if (!AvatarSupportUtils.INSTANCE.is3DAvatarSupported()) {
            return false;
        }
        IDefaultConfContext confContext = this.getConfContext();
        return confContext != null ? confContext.isVideo3DAvatarEnabled() : false;
    }

    @Override
    public boolean onClickVideo() {
        ZmLog.info(TAG, "onClick mBtnVideo");
        if (!VideoPermissionUtils.canToggleVideo()) {
            return false;
        }

        // Checked here as well as in muteVideo so that a missing manager ends the click before the
        // companion-mode listener callback can fire.
        if (ZmVideoMultiInstHelper.getVideoMgr() == null) {
            ZmLog.error(TAG, "toggleVideoStatus: get videoMgr failed");
            return false;
        }

        // It is not supported to enable camera on the CompanionMode connected device.
        if (CompanionModeHelper.isEnabled()) {
            // While connected, a click with video off tells the listener of the block and stops
            // here, after logging; with video on the click goes on so the camera can be stopped.
            if (CompanionModeHelper.isConnected()) {
                if (!ZmVideoMultiInstHelper.isMyVideoStarted()) {
                    this.listener.onCompanionModeVideoBlocked();
                    VideoStateLogUtils.reportVideoState(false);
                    return false;
                }
            }
        }

        // The logged flag is the camera state before the toggle: stopping logs true and starting
        // logs false.
        if (ZmVideoMultiInstHelper.isMyVideoStarted()) {
            muteVideo(true);
            VideoStateLogUtils.reportVideoState(true);
        } else {
            muteVideo(false);
            VideoStateLogUtils.reportVideoState(false);
        }
        return false;
    }

    public void muteVideo(boolean mute) {
        VideoSessionMgr videoMgr = ZmVideoMultiInstHelper.getVideoMgr();
        if (videoMgr == null) {
            ZmLog.error(TAG, "muteVideo: get videoMgr failed");
            return;
        }

        // Every explicit change clears the shared video-on-before-share flag and the pending flag
        // before the camera is touched.
        ConfMultiInstStorageManagerForJava.getSharedStorage().setVideoOnBeforeShare(false);

        ZmFeatureUtils.setVideoPending(false);
        boolean modeChanged = false;
        if (mute) {
            // When muting with no video running, modeChanged stays false and the listener still
            // gets onVideoStopped.
            if (ZmVideoMultiInstHelper.isMyVideoStarted()) {
                // turn off current camera always
                modeChanged = !videoMgr.stopMyVideo(0);
            }
        } else {
            // A result of 0 or 2 lets the start go ahead; any other value goes to
            // onStartVideoFailed and returns before stored state or the start and stop callbacks
            // change.
            int nRet = VideoPermissionUtils.checkStartVideo();
            if (nRet == 2) {
                CompanionModeHelper.isConnected();
            } else if (nRet != 0) {
                this.listener.onStartVideoFailed(nRet);
                return;
            }
            // The stored camera-frozen flag is cleared before every start attempt.
            PreferenceUtil.removeValue("camera_is_freezed");
            // turn on current camera always
            modeChanged = videoMgr.startMyVideo(0);
            // A failed start with the capturer idle reports onCameraUnavailable, and
            // onVideoStopped still follows below.
            if (!modeChanged && !VideoCapturer.getInstance().isCapturing()) {
                listener.onCameraUnavailable();
            }
        }

        // On a start this is startMyVideo's result; on a stop it is the negation of stopMyVideo's
        // result, or false when nothing was running.
        ConfMultiInstStorageManagerForJava.getSharedStorage().setMyVideoStarted(modeChanged);

        // Exactly one of onVideoStarted or onVideoStopped fires for each call that gets past the
        // permission check.
        if (modeChanged) {
            this.listener.onVideoStarted();
        } else {
            this.listener.onVideoStopped();
        }
    }

    @Override
    public boolean isVideoMuted() {
        return !ZmVideoMultiInstHelper.isMyVideoStarted();
    }

    @Override
    public boolean isVideoFilterEnabled() {
        if (!VideoFeatureSupport.isVideoFilterSupported()) {
            return false;
        }
        IDefaultConfContext confContext = this.getConfContext();
        return confContext != null ? confContext.isVideoFilterEnabled() : false;
    }

    @Override
    public boolean canShow3DAvatar() {
        // All five conditions must hold; they are checked in order and stop at the first false,
        // with the supported feature tag checked first.
        return VideoEffectsFeatures.getSupportedFeatureTags().contains("feature_tag_3d_avatar")
                && !VideoPermissionUtils.isVideoFeatureDisabled(16)
                && ZmVideoMultiInstHelper.isVideoEffectsAvailable()
                && !ZmRestrictionHelper.isRestrictedMode()
                && !ConfStateHelper.isVideoEffectsBlocked()
                ;
    }

    @Override
    public boolean shouldBlockVideo() {
        return false;
    }

    @Override
    public boolean isVideoControlEnabled() {
        return ZmVideoMultiInstHelper.isVideoControlEnabled();
    }

    @Override
    public boolean shouldHideVideoButton() {
        return false;
    }

    @Override
    public boolean shouldShowVideoTip() {
        return false;
    }

    @Override
    public void setListener(IVideoSceneListener listener) {
        this.listener = listener;
    }

    @Override
    public void init() {

    }

    @Override
    public void release() {
    }
}
