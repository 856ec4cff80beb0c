/*
 * Adapts the generic MeetingShareProvider contract to the meeting core. Almost every call converts
 * the caller's integer instance type with ConfInstTypeUtils.toInstType and forwards it to a share,
 * immersive-share, scene-share, annotate or webinar API obtained from MeetingSdk. Protobuf results
 * arrive as raw bytes and are parsed here; a missing result or a parse failure both return null. A
 * second group reads conference context and session state from ConfInstManager to decide whether
 * sharing is blocked, allowed or treated as a direct share client. Frame sending serializes on
 * ZmConfInst.SHARE_SESSION_LOCK, and processPreview rotates preview bitmaps to the display
 * rotation and shrinks them to a bounded pixel area.
 */
package com.belrozo.videobox.conference.ui.share

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix

import androidx.fragment.app.FragmentActivity

import com.belrozo.annotate.AnnotateApiProvider
import com.belrozo.nydus.camera.ZMCameraMgr
import com.belrozo.videobox.MonitorLogFactory
import com.belrozo.videobox.ShareModeChecker
import com.belrozo.videobox.confapp.ConfAppProtos
import com.belrozo.videobox.confapp.ConfShareApiProvider
import com.belrozo.videobox.confapp.WebinarApiProvider
import com.belrozo.videobox.confapp.gr.GRMgr
import com.belrozo.videobox.confapp.meeting.datahelper.ConfMultiInstStorageManager
import com.belrozo.videobox.confapp.meeting.immersive.share.ImmersiveShareApiProvider
import com.belrozo.videobox.confapp.meeting.immersive.util.ZmImmersiveUtils
import com.belrozo.videobox.confapp.meeting.scene.share.SceneShareApiProvider
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper
import com.belrozo.videobox.conference.helper.ConfBoHelper
import com.belrozo.videobox.conference.helper.ConfViewModelHelper
import com.belrozo.videobox.conference.jni.confinst.ZmConfInst
import com.belrozo.videobox.conference.module.confinst.ConfInstManager
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper
import com.belrozo.videobox.conference.viewmodel.ZmConfShareHandler
import com.belrozo.videobox.conference.viewmodel.ZmConfShareModel
import com.belrozo.videobox.ptapp.MonitorLogService
import com.belrozo.videobox.sdk.SdkShareHelper
import com.belrozo.videobox.utils.ConfRoleUtils
import com.belrozo.videobox.utils.meeting.ScreenOrientationUtils
import com.belrozo.videobox.utils.meeting.ShareActivityHelper

import java.io.File
import java.nio.ByteBuffer

import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

import com.google.protobuf.InvalidProtocolBufferException
import us.zoom.component.sdk.meetingsdk.MeetingSdk
import us.zoom.component.sdk.meetingsdk.utils.ConfInstTypeUtils
import us.zoom.core.helper.ZmLog as ZmLogger
import us.zoom.feature.shareout.ShareOutModule
import us.zoom.feature.shareout.di.SharePresenterDiContainer
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.utils.AppDirUtils
import us.zoom.libtools.utils.UrlUtils
import us.zoom.meeting.remotecontrol.RemoteControlViewModel
import us.zoom.meeting.remotecontrol.intent.RemoteControlIntent
import us.zoom.share.base.data.ShareOutOptionType
import us.zoom.share.base.provider.MeetingShareProvider
import us.zoom.uicommon.activity.ZMActivity

/**
 * Holds no state of its own: every answer is read live from singletons and the SDK core, so two
 * consecutive queries can differ if the meeting changes between them.
 */
class MeetingShareProviderImpl : MeetingShareProvider {

    companion object {
        private const val TAG = "MeetingShareProviderImpl"
        const val DEFAULT_CONF_INSTANCE_TYPE = 0
    }

    override fun canShareScreenForSDK(): Boolean {
        return SdkShareHelper.getInstance().canShareScreen()
    }

    /**
     * True only when a conference context exists and its direct-share-client flag is set; a
     * missing context counts as not blocked.
     */
    override fun isShareBlocked(): Boolean {
        return ConfInstManager.getInstance().getConfMgr().confContext?.isDirectShareClient == true
    }

    /**
     * Casts the share-out DI container to SharePresenterDiContainer, so it depends on that being
     * the container type registered with ShareOutModule.
     */
    override fun isShareRunning(): Boolean {
        return (ShareOutModule.getDiContainer() as SharePresenterDiContainer).getSharePresenter().isShareRunning()
    }

    /**
     * Returns null both when the core has no list for this instance type and when the bytes fail
     * to parse; callers cannot tell the two apart, because the parse error only reaches the log.
     */
    override fun getShareSourceList(confInstanceType: Int): ConfAppProtos.ShareSourceBriefInfoList? {
        val conf = MeetingSdk
        val confApp = conf.getCore()
        val share = confApp.getShareApi().getShareSourceApi()
        val sourceList =
            share.getSortedAutoSubscribableShareSourceBriefInfo(ConfInstTypeUtils.toInstType(confInstanceType))
                ?: return null
        try {
            return ConfAppProtos.ShareSourceBriefInfoList.parseFrom(sourceList)
        } catch (e: InvalidProtocolBufferException) {
            ZmLogger.error(TAG, "[getSortedAutoSubscribableShareSourceBriefInfo] error:$e")
        }
        return null
    }

    override fun getShareSourceHandle(confInstanceType: Int, shareSourceId: Long): Long {
        return ImmersiveShareApiProvider.getImmersiveShareApi(MeetingSdk)
            .getShareSourceHandle(ConfInstTypeUtils.toInstType(confInstanceType), shareSourceId)
    }

    override fun getWebinarMaxShareCount(): Int {
        // Without a default conference status the limit falls back to Integer.MAX_VALUE rather
        // than zero, so a missing status never reads as a zero-share limit.
        return ConfInstManager.getInstance().getDefaultConfStatus()?.webinarMaxShareCount ?: Integer.MAX_VALUE
    }

    override fun getShareFlags(confInstanceType: Int): Long {
        return AnnotateApiProvider.getAnnotateApi(MeetingSdk).getShareFlags(ConfInstTypeUtils.toInstType(confInstanceType))
    }

    override fun isShareReady(): Boolean {
        // Always queries instance type 1, whatever the caller's instance, and treats only status
        // value 3 as ready; getShareMode returns this same status unfiltered.
        return MeetingSdk.getCore().getShareApi().getShareSourceApi().getShareStatus(ConfInstTypeUtils.toInstType(1)) == 3
    }

    override fun isDirectShareClient(): Boolean {
        // Checked first, so an unsupported mode returns false even when the context flag would
        // report the client as blocked.
        if (ShareModeChecker.isDirectShareUnsupported()) {
            return false
        }

        // When the new BO mode or GR is enabled, the blocked flag only counts while the
        // present-room UI is shown; otherwise the answer is false whatever the flag says.
        if (ConfBoHelper.isNewBOEnabled() || GRMgr.getInstance().isGREnable) {
            val status = ConfInstManager.getInstance().getShareSessionState()
            return if (status.isShowPresentRoomUI()) {
                isShareBlocked()
            } else {
                ZmLogger.info(TAG, "[isDirectShareClient] isShowPresentRoomUI:false")
                false
            }
        } else {
            ZmLogger.info(TAG, "[isDirectShareClient] normal webinar or normal meeting ")
            return isShareBlocked()
        }
    }


    override fun isScreenShareDisabled(): Boolean {
        return ConfInstManager.getInstance().getDefaultConfContext()?.isScreenShareDisabled == true
    }

    override fun isShareDesktopDisabled(): Boolean {
        return ConfInstManager.getInstance().getDefaultConfContext()?.isShareDesktopDisabled == true
    }

    override fun getShareType(confInstanceType: Int, shareSourceId: Long): Int {
        val share = ImmersiveShareApiProvider.getImmersiveShareApi(MeetingSdk)
        return share.getShareType(ConfInstTypeUtils.toInstType(confInstanceType), shareSourceId)
    }

    override fun isAnnotationStarted(confInstanceType: Int): Boolean {
        return AnnotateApiProvider.getAnnotateApi(MeetingSdk)
            .isAnnotationStarted(ConfInstTypeUtils.toInstType(confInstanceType))
    }

    override fun isShareAvailable(confInstanceType: Int): Boolean {
        return AnnotateApiProvider.getAnnotateApi(MeetingSdk).isShareAvailable(ConfInstTypeUtils.toInstType(confInstanceType))
    }

    override fun hideShare(confInstanceType: Int) {
        AnnotateApiProvider.getAnnotateApi(MeetingSdk).hideShare(ConfInstTypeUtils.toInstType(confInstanceType), false)
    }

    override fun showShare(confInstanceType: Int) {
        AnnotateApiProvider.getAnnotateApi(MeetingSdk).showShare(ConfInstTypeUtils.toInstType(confInstanceType))
    }

    /**
     * Returns the same share status value that isShareReady and getShareMode read, but for the
     * requested instance type instead of a fixed one.
     */
    override fun getShareLimit(confInstanceType: Int): Int? {
        return MeetingSdk.getCore().getShareApi().getShareSourceApi()
            .getShareStatus(ConfInstTypeUtils.toInstType(confInstanceType))
    }

    override fun isShareAuthorized(confInstanceType: Int): Boolean {
        return MeetingSdk.getCore().getShareApi().getShareStateApi()
            .isShareAuthorized(ConfInstTypeUtils.toInstType(confInstanceType))
    }

    override fun isWebinarShare(confInstanceType: Int): Boolean {
        return WebinarApiProvider.getWebinarApi(MeetingSdk).isWebinarShare(
            ConfInstTypeUtils.toInstType(confInstanceType)
        )
    }

    override fun setShareListening(confInstanceType: Int, shareSourceId: Long, listen: Boolean): Boolean {
        return SceneShareApiProvider.getSceneShareApi(MeetingSdk).setShareListening(
            ConfInstTypeUtils.toInstType(confInstanceType),
            shareSourceId, listen
        )
    }

    override fun isShareSourceValid(confInstanceType: Int, shareSourceId: Long): Boolean {
        val share =
            ImmersiveShareApiProvider.getImmersiveShareApi(MeetingSdk)
        return share.isShareSourceValid(ConfInstTypeUtils.toInstType(confInstanceType), shareSourceId)
    }


    /**
     * The pair comes directly from shared multi-instance storage: one slot is recorded for
     * picture-in-picture, the other for the in-conference view.
     */
    override fun getPipShareSource(isInPip: Boolean): Pair<Int, Long> {
        val shareStorage = ConfMultiInstStorageManager.instance().getSharedStorage()
        return if (isInPip) shareStorage.getNormalShareSourceInPip() else shareStorage.getNormalShareSourceInConf()
    }

    override fun canAttachShare(confInstanceType: Int, shareSourceId: Long): Boolean {
        val share =
            ImmersiveShareApiProvider.getImmersiveShareApi(MeetingSdk)
        return share.canAttachShare(ConfInstTypeUtils.toInstType(confInstanceType), shareSourceId)
    }

    override fun getShareMode(): Int {
        return MeetingSdk.getCore().getShareApi().getShareSourceApi().getShareStatus(
            ConfInstTypeUtils.toInstType(1)
        )
    }

    override fun applyRenderInfo(confInstanceType: Int, renderInfo: Long): Boolean {
        return SceneShareApiProvider.getSceneShareApi(MeetingSdk).applyRenderInfo(
            ConfInstTypeUtils.toInstType(confInstanceType),
            renderInfo
        )
    }

    /**
     * Same parse-or-null pattern as getShareSourceList: absent bytes and a parse failure both
     * yield null, and only the failure is logged.
     */
    override fun getShareScreensParam(confInstanceType: Int, shareSourceId: Long): ConfAppProtos.TScreensParam? {
        val share =
            ImmersiveShareApiProvider.getImmersiveShareApi(MeetingSdk)
        val screenParam =
            share.getShareScreensParam(ConfInstTypeUtils.toInstType(confInstanceType), shareSourceId) ?: return null
        try {
            return ConfAppProtos.TScreensParam.parseFrom(screenParam)
        } catch (e: InvalidProtocolBufferException) {
            ZmLogger.error(TAG, "[getSharerScreensParam] error:$e")
        }
        return null
    }

    override fun getShareSourceState(confInstanceType: Int, shareSourceId: Long): Int {
        val share = ImmersiveShareApiProvider.getImmersiveShareApi(MeetingSdk)
        return share.getShareSourceState(ConfInstTypeUtils.toInstType(confInstanceType), shareSourceId)
    }

    override fun isShareAllowed(confInstanceType: Int): Boolean {
        return MeetingSdk.getCore().getShareApi().getShareStateApi().isShareAllowed(
            ConfInstTypeUtils.toInstType(confInstanceType)
        )
    }

    override fun isShareMuted(confInstanceType: Int): Boolean {
        return ConfShareApiProvider.getConfShareApi(MeetingSdk).isShareMuted(ConfInstTypeUtils.toInstType(confInstanceType))
    }

    override fun getPresentLayout(confInstanceType: Int, shareSourceId: Long): ConfAppProtos.PresentLayoutProto? {
        val share =
            ImmersiveShareApiProvider.getImmersiveShareApi(MeetingSdk)
        val layout =
            share.getPresentLayout(ConfInstTypeUtils.toInstType(confInstanceType), shareSourceId) ?: return null
        try {
            return ConfAppProtos.PresentLayoutProto.parseFrom(layout)
        } catch (e: InvalidProtocolBufferException) {
            ZmLogger.error(TAG, "[getgetPresenterLayout] error:$e")
        }
        return null
    }

    override fun isShareFrameReady(confInstanceType: Int, renderInfo: Long): Boolean {
        return SceneShareApiProvider.getSceneShareApi(MeetingSdk).isShareFrameReady(
            ConfInstTypeUtils.toInstType(confInstanceType),
            renderInfo
        )
    }

    /**
     * Returns the first entry of the immersive share source id list widened to Long, or null when
     * that list is empty.
     */
    override fun getLastShareTime(): Long? {
        val lastShareSourceId = ZmImmersiveUtils.getImmersiveShareSourceId().firstOrNull()
        return lastShareSourceId?.toLong()
    }

    override fun isShareEnabled(confInstanceType: Int): Boolean {
        return AnnotateApiProvider.getAnnotateApi(MeetingSdk).isShareEnabled(ConfInstTypeUtils.toInstType(confInstanceType))
    }

    override fun isSharing(confInstanceType: Int): Boolean {
        return ConfShareApiProvider.getConfShareApi(MeetingSdk).isSharing(ConfInstTypeUtils.toInstType(confInstanceType))
    }

    override fun setShareDisabled(confInstanceType: Int, disable: Boolean): Boolean {
        return AnnotateApiProvider.getAnnotateApi(MeetingSdk)
            .setShareDisabled(ConfInstTypeUtils.toInstType(confInstanceType), disable)
    }

    /**
     * Exactly one branch runs, in priority order: a BO join or session is checked before the green
     * room. The status becomes true only in the final branch.
     */
    override fun clearShareState() {
        var isNormalWebinarOrMeeting = false
        when {
            ConfBoHelper.isJoiningOrInNewBOSession() -> {
                ZmLogger.info(TAG, "[refreshDirectShareClientStatus] isJoiningOrInNewBOSession")
            }

            GRMgr.getInstance().isJoiningOrInGreenRoom -> {
                ZmLogger.info(TAG, "[refreshDirectShareClientStatus] isJoiningOrInGreenRoom")
            }

            else -> {
                ZmLogger.info(TAG, "[refreshDirectShareClientStatus] normal webinar or normal meeting")
                isNormalWebinarOrMeeting = true
            }
        }
        // The status is written on every call, so joining or being in a BO session or the green
        // room sets it back to false.
        ConfInstManager.getInstance().getShareSessionState().setDirectShareClientStatus(isNormalWebinarOrMeeting)
    }

    override fun clearPending() {
        reportShareEvent(78)
    }

    override fun onShareStopped() {
        reportShareEvent(79)
    }

    /**
     * Builds a monitor event carrying the current screen orientation and the meeting id under the
     * given sub-event code; clearPending, onShareStopped and reset differ only in that code.
     */
    private fun reportShareEvent(subEvent: Int) {
        val device = ScreenOrientationUtils.getCurrentScreenOrientation()
        // Falls back to an empty meeting id when no default conference context exists, so the
        // event can be built without a context.
        val meetingId: String = ConfInstManager.getInstance().getDefaultConfContext()?.meetingId ?: ""

        MonitorLogService.eventTrack(MonitorLogFactory.createMonitorLogEvent(0, 1, 10, subEvent)
            .putString(62, device)
            .putString(11, meetingId)
            .build())
    }

    override fun onShareEnded(confInstanceType: Int) {
        AnnotateApiProvider.getAnnotateApi(MeetingSdk).onShareEnded(ConfInstTypeUtils.toInstType(confInstanceType))
    }

    override fun requestShareTo(confInstanceType: Int, shareSourceId: Long, targetUserId: Long): Boolean {
        val share = ImmersiveShareApiProvider.getImmersiveShareApi(MeetingSdk)
        return share.requestShareTo(ConfInstTypeUtils.toInstType(confInstanceType), shareSourceId, targetUserId)
    }

    /**
     * Does nothing when no activity is in front or no RemoteControlViewModel can be obtained for
     * it; otherwise the PrepareShare intent is dispatched to that view model.
     */
    override fun prepareShare() {
        ZMActivity.getFrontActivity()?.let {
            RemoteControlViewModel.obtain(it)?.dispatch(RemoteControlIntent.PrepareShare)
        }
    }

    /**
     * Looks up the conference view model for the activity, then the share model registered under
     * ZmConfShareModel's class name; a null activity, view model or model skips onDetach without
     * error.
     */
    override fun detachActivity(fragmentActivity: FragmentActivity?) {
        ConfViewModelHelper.getConfViewModel(fragmentActivity as Activity?)?.let {
            (it.getConfModel(ZmConfShareModel::class.java.name) as ZmConfShareHandler?)?.onDetach()
        }
    }

    /**
     * A null activity is ignored rather than passed on to ShareActivityHelper.
     */
    override fun attachActivity(fragmentActivity: FragmentActivity?) {
        if (fragmentActivity != null) {
            ShareActivityHelper.attachActivity(fragmentActivity)
        }
    }

    /**
     * Two gates must both pass: the provider's in-meeting switch, queried with argument 0, and a
     * non-blank share URL for that provider.
     */
    override fun isShareTypeSupported(type: ShareOutOptionType): Boolean {
        // Without a default conference context, no type is supported.
        val status = ConfInstManager.getInstance().getDefaultConfContext() ?: return false
        when {
            // Types with no gate here, such as Screen or Camera, pass this block and are then
            // rejected by the else branch below.
            type is ShareOutOptionType.Dropbox -> if (!status.isDropBoxInMeetingOn(0)) return false
            type is ShareOutOptionType.OneDrive -> if (!status.isOneDriveInMeetingOn(0)) return false
            type is ShareOutOptionType.Box -> if (!status.isBoxInMeetingOn(0)) return false
            type is ShareOutOptionType.GoogleDrive -> if (!status.isGoogleDriveInMeeting(0)) return false
            type is ShareOutOptionType.MsSharepoint -> if (!status.isSharePointInMeetingOn(0)) return false
        }

        val url = when {
            type is ShareOutOptionType.Dropbox -> status.shareDropboxFileInASUrl
            type is ShareOutOptionType.OneDrive -> status.shareOneDriveFileInASUrl
            type is ShareOutOptionType.Box -> status.shareBoxFileInASUrl
            type is ShareOutOptionType.GoogleDrive -> status.shareGoogleDriveFileInASUrl
            type is ShareOutOptionType.MsSharepoint -> status.sharePointFileInASUrl
            else -> null
        }

        // Example: Dropbox with its switch on but a blank share URL still returns false, and any
        // type outside the five providers returns false because url is null.
        return !url.isNullOrBlank()
    }

    override fun assignShare(confInstanceType: Int, shareSourceId: Long, assignUserId: Long, grab: Boolean): Boolean {
        val share = ImmersiveShareApiProvider.getImmersiveShareApi(MeetingSdk)
        return share.assignShare(ConfInstTypeUtils.toInstType(confInstanceType), shareSourceId, assignUserId, grab)
    }

    /**
     * True only when all three conditions hold: this client is sending, ret has its lowest bit
     * set, and the conference status reports sharing disabled by the info barrier. For example,
     * ret 3 with the flag set gives true, while ret 2 gives false.
     */
    override fun onShareResult(ret: Long, isSendingShare: Boolean): Boolean {
        // Only the lowest bit of ret is checked
        val infoBarrierDisabled =
            isSendingShare && ((ret and 1L) == 1L) &&
                ConfInstManager.getInstance().getConfStatus()?.isShareDisabledByInfoBarrier == true
        return infoBarrierDisabled
    }

    /**
     * Returns null without touching the bitmap when there is no video session manager. Otherwise
     * the result is either the input itself or a new bitmap, and in the second case the input has
     * been recycled.
     */
    override fun processPreview(bitmap: Bitmap, previewW: Int, previewH: Int): Bitmap? {
        if (ZmVideoMultiInstHelper.getVideoSessionMgr() == null) {
            return null
        }
        var destBitmap: Bitmap? = null
        ZmLogger.info(
            TAG, "[convertBitmapToShare] previewW:"
                    + previewW + ", previewH:" + previewH
        )
        // The display rotation, converted to degrees, sets the rotation applied below; 0 means no
        // rotation.
        val orientationJava = ConfRoleUtils.rotationToDegrees(ZmVideoMultiInstHelper.getDisplayRotation()).toInt()
        val base = ZMCameraMgr.getBasePoint(previewW, previewH)
        // The camera base point's width times height is the target pixel area for the output.
        val baseAreaCand = (base.x * base.y).toFloat()
        // The base area is capped at (4096 / 1.3)^2 pixels
        val defaultBase = 4096f.pow(2)
        val baseAreaMax = defaultBase / 1.3f.pow(2)
        // Worked example: the cap is 16,777,216 / 1.69, about 9.93 million pixels. A 1280x720 base
        // point gives 921,600, which is under the cap, so that value is kept.
        val baseArea = min(
            baseAreaCand, baseAreaMax
        ).toInt()
        val w = bitmap.width
        val h = bitmap.height
        // Source area divided by target area, so the square root below is the per-side shrink
        // factor. Example: a 2560x1440 bitmap against a base of 921,600 gives a ratio of 4.0 and a
        // factor of 2.0, which halves each side to 1280x720.
        val ratio = (w * h * 1f / baseArea).toDouble()
        val sqrtRatio = sqrt(
            ratio
        )
        ZmLogger.info(
            TAG, "[convertBitmapToShare] ratio:"
                    + ratio + ", ratioSqrt:" + sqrtRatio + ", rotation:" + orientationJava
                    + ", baseArea:" + baseArea
                    + ", bitmapSize:(" + bitmap.width + "," + bitmap.height
        )
        // Scaling happens only when the factor exceeds 1.3, so bitmaps smaller than the target, or
        // at most 1.3 times larger per side, keep their size.
        destBitmap = bitmap.rotateAndScaleBitmap(orientationJava, sqrtRatio.toFloat())
        // Null here means the source was already recycled or creating the transformed bitmap
        // threw.
        if (destBitmap == null) {
            return null
        }
        ZmLogger.info(
            TAG, "[convertBitmapToShare] destBitmap:("
                    + destBitmap.width + "," + destBitmap.height
        )
        // Does nothing unless the saveBitmap debug switch is on.
        destBitmap.saveBitmapForDebug()
        return destBitmap
    }

    /**
     * Builds one matrix for both rotation and scale, so the source is copied at most once and the
     * filtered copy replaces the receiver.
     */
    private fun Bitmap.rotateAndScaleBitmap(orientationJava: Int, ratio: Float): Bitmap? {
        var bitmap: Bitmap? = null
            // Returns the receiver itself, not a copy, when nothing needs changing, so the caller
            // still owns the original.
            if (orientationJava == 0 && ratio - 1 <= 0.3f) {
                bitmap = this
            } else {
                val matrix = Matrix()
                if (orientationJava != 0) {
                    matrix.postRotate(orientationJava.toFloat())
                }
                // A uniform 1/ratio scale keeps the aspect ratio; with a ratio of 2.0, each side
                // is multiplied by 0.5.
                if (ratio - 1 > 0.3f) {
                    matrix.postScale(1 / ratio, 1 / ratio)
                }
                try {
                    // A recycled source cannot be copied, so null is returned before createBitmap
                    // is attempted.
                    if (isRecycled) {
                        return bitmap
                    }
                    bitmap = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
                    // The source is recycled only after the new bitmap exists, so the original
                    // must not be used once a transformed result comes back. If createBitmap
                    // throws, the source is not recycled and null is returned.
                    recycle()
                } catch (e: Exception) {
                    ZmLogger.error(TAG, "[getBitmap] error:$e")
                }
            }
        return bitmap
    }

    /**
     * Writes the bitmap to the same fixed .jpeg file name in the app data directory on every call,
     * with a quality argument of 60; does nothing without an app context.
     */
    private fun Bitmap.saveBitmapForDebug() {
        val context = ZmBaseApplication.getAppContext() ?: return
        if (!ConfRoleUtils.isDebugSwitchOn(context, "saveBitmap")) {
            return
        }
        val dir = AppDirUtils.getDataPath(context)
        val destFile = File(dir, "123.jpeg")
        ZmLogger.debug(TAG, "[saveBitmap] destFile" + destFile.absolutePath)
        UrlUtils.saveBitmap(this,
            destFile.absolutePath, 60
        )
    }

    override fun pushFrame(
        confInstanceType: Int,
        width: Int,
        height: Int,
        stride: Int,
        rect_x: Int,
        rect_y: Int,
        rect_width: Int,
        rect_height: Int,
        pixels: ByteBuffer
    ): Boolean {
        // The lock is shared with onShareBitmap, so no other holder of the lock can run between
        // the sending-disabled check and the send. When sending is disabled, sendRawData is never
        // called and false is returned.
        synchronized(ZmConfInst.SHARE_SESSION_LOCK) {
            return !ConfInstManager.getInstance().getShareSessionState().isSendingDisabled() &&
                MeetingSdk.getCore().getShareApi().getShareSender().sendRawData(
                    ConfInstTypeUtils.toInstType(confInstanceType), width, height, stride, rect_x, rect_y, rect_width,
                    rect_height, pixels
                )
        }
    }

    override fun onShareBitmap(confInstanceType: Int, bitMap: Bitmap): Boolean {
        // Same lock and short-circuit as pushFrame: sendBitmap runs only while sending is not
        // disabled.
        synchronized(ZmConfInst.SHARE_SESSION_LOCK) {
            return !ConfInstManager.getInstance().getShareSessionState().isSendingDisabled() &&
                MeetingSdk.getCore().getShareApi().getShareSender()
                    .sendBitmap(ConfInstTypeUtils.toInstType(confInstanceType), bitMap)
        }
    }

    override fun onShareStateChanged(
        confInstanceType: Int,
        isCameraShare: Boolean,
        isWbShare: Boolean
    ) {
        AnnotateApiProvider.getAnnotateApi(MeetingSdk).onShareStateChanged(
            ConfInstTypeUtils.toInstType(confInstanceType),
            isCameraShare, isWbShare
        )
    }

    /**
     * Records a meeting-interaction tracking entry whose event name encodes the share category.
     * When the user's audio status is known, it also records a monitor event carrying the option's
     * label.
     */
    override fun setMultiShareForType(type: ShareOutOptionType, isMultiShareEnabled: Boolean) {
        // The when has no else branch, so it must list every ShareOutOptionType subtype; a new
        // subtype needs a category here or the code will not compile. The three groups are screen
        // and local content, cloud files and whiteboards, and the camera.
        val shareType = when (type) {
            is ShareOutOptionType.Screen,
            is ShareOutOptionType.CustomScreen,
            is ShareOutOptionType.Url,
            is ShareOutOptionType.Bookmark,
            is ShareOutOptionType.Image,
            is ShareOutOptionType.ImageFromFile,
            is ShareOutOptionType.NativeFile -> {
                429
            }

            is ShareOutOptionType.OneDriveBusiness,
            is ShareOutOptionType.OneDrive,
            is ShareOutOptionType.GoogleDrive,
            is ShareOutOptionType.Dropbox,
            is ShareOutOptionType.MsSharepoint,
            is ShareOutOptionType.Whiteboard,
            is ShareOutOptionType.WebviewWhiteboard,
            is ShareOutOptionType.Box -> {
                428
            }

            is ShareOutOptionType.Camera -> {
                427
            }
        }
        // The interaction info is serialized to protobuf bytes and passed to the tracker together
        // with the multi-share flag.
        ConfInstManager.getInstance().getMeetingTracker().trackingMeetingShareInteract(
            ConfAppProtos.MeetingInteractInfo.newBuilder()
                .setFeatureName(30)
                .setEventSource(31)
                .setEventType(4)
                .setEventLocation(2)
                .setEventName(shareType)
                .build().toByteArray(),
            isMultiShareEnabled
        )
        var isPICAndVideoSameTime = false
        val userSetting = ZmCmmUserMultiHelper.getInstance().getCurrentInstUserSetting()
        // The monitor event is built and tracked only when the current user's audio status object
        // exists; its boolean field is true unless audiotype equals 2.
        userSetting.myself?.audioStatusObj?.let {
            isPICAndVideoSameTime = it.audiotype == 2L
            MonitorLogService.eventTrack(
                MonitorLogFactory.createMonitorLogEvent(0, 1, 10, 19)
                    .putBoolean(13, !isPICAndVideoSameTime)
                    .putString(38, type.label)
                    .build()
            )
        }
    }

    override fun reset() {
        reportShareEvent(19)
    }

    override fun getShareSourceCount(confInstanceType: Int): Int {
        val share =
            ImmersiveShareApiProvider.getImmersiveShareApi(MeetingSdk)
        return share.getShareSourceCount(ConfInstTypeUtils.toInstType(confInstanceType))
    }
}
