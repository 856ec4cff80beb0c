/*
 * Defines the share operations a meeting layer can offer, each with a default body, so an
 * implementation overrides only what it supports. The defaults answer no: they return false, 0 or
 * null, and do nothing for calls with no result. Most methods take a conference instance type, and
 * many also take a share source id, the same two values a ShareSource carries.
 */
package us.zoom.share.base.provider

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.confapp.ConfAppProtos
import java.nio.ByteBuffer
import us.zoom.share.base.data.ShareOutOptionType

interface MeetingShareProvider {
    fun reset() {}

    /**
     * Returns null by default, so no processed preview is produced for any bitmap or size.
     */
    fun processPreview(bitmap: Bitmap, previewW: Int, previewH: Int): Bitmap? {
        return null
    }

    fun attachActivity(fragmentActivity: FragmentActivity?){}

    fun detachActivity(fragmentActivity: FragmentActivity?){}

    /**
     * Returns the same Int and Long pair shape that MyShareSource accepts; by default it is null
     * whether or not isInPip is set.
     */
    fun getPipShareSource(isInPip: Boolean): Pair<Int, Long>? {
        return null
    }

    fun isShareTypeSupported(type: ShareOutOptionType): Boolean {
        return false
    }

    fun setMultiShareForType(type: ShareOutOptionType, isMultiShareEnabled: Boolean) {}

    fun getShareSourceCount(confInstanceType: Int): Int {
        return 0
    }

    fun onShareBitmap(confInstanceType: Int, bitMap: Bitmap): Boolean {
        return false
    }

    fun onShareStateChanged(confInstanceType: Int, isCameraShare: Boolean, isWbShare: Boolean) {}

    /**
     * Takes the frame size, row stride and a sub-rectangle along with the pixel buffer; the
     * default returns false without reading the pixels.
     */
    fun pushFrame(
        confInstanceType: Int, width: Int, height: Int, stride: Int,
        rect_x: Int, rect_y: Int, rect_width: Int, rect_height: Int, pixels: ByteBuffer
    ): Boolean {
        return false
    }

    fun getPresentLayout(confInstanceType: Int, shareSourceId: Long): ConfAppProtos.PresentLayoutProto? {
        return null
    }

    fun setShareListening(confInstanceType: Int, shareSourceId: Long, listen: Boolean): Boolean {
        return false
    }

    fun requestShareTo(confInstanceType: Int, shareSourceId: Long, targetUserId: Long): Boolean {
        return false
    }

    fun assignShare(confInstanceType: Int, shareSourceId: Long, assignUserId: Long, grab: Boolean): Boolean {
        return false
    }

    fun onShareResult(ret: Long, isSendingShare: Boolean): Boolean {
        return false
    }

    fun onShareStopped() {}

    fun isSharing(confInstanceType: Int): Boolean {
        return false
    }

    fun setShareDisabled(confInstanceType: Int, disable: Boolean): Boolean {
        return false
    }

    /**
     * Returns 0 for every source by default, so any other state code must come from an override.
     */
    fun getShareSourceState(confInstanceType: Int, shareSourceId: Long): Int {
        return 0
    }

    fun clearPending() {}

    fun isShareLocked(confInstanceType: Int): Boolean {
        return false
    }

    fun getShareScreensParam(confInstanceType: Int, shareSourceId: Long): ConfAppProtos.TScreensParam? {
        return null
    }

    fun isShareBlocked(): Boolean = false

    fun isWebinarShare(confInstanceType: Int): Boolean {
        return false
    }

    fun isShareRunning(): Boolean = false

    fun isShareAllowed(confInstanceType: Int): Boolean {
        return false
    }

    fun isShareSourceValid(confInstanceType: Int, shareSourceId: Long): Boolean {
        return false
    }

    /**
     * The only default that is not zero, false or null: it returns 1.
     */
    fun getShareMode(): Int = 1

    fun getShareSourceList(confInstanceType: Int): ConfAppProtos.ShareSourceBriefInfoList? {
        return null
    }

    fun applyRenderInfo(confInstanceType: Int, renderInfo: Long): Boolean {
        return false
    }

    fun clearShareState() {}

    fun isShareMuted(confInstanceType: Int): Boolean {
        return false
    }

    /**
     * Defaults to 0 for every source, so a handle only comes from an override.
     */
    fun getShareSourceHandle(confInstanceType: Int, shareSourceId: Long): Long {
        return 0
    }

    fun prepareShare() {}

    fun getShareFlags(confInstanceType: Int): Long {
        return 0
    }

    fun isShareFrameReady(confInstanceType: Int, renderInfo: Long): Boolean {
        return false
    }

    fun isShareReady(): Boolean = false

    fun onShareEnded(confInstanceType: Int) {}

    fun canAttachShare(confInstanceType: Int, shareSourceId: Long): Boolean {
        return false
    }

    /**
     * Nullable, so the default reports no time as null rather than as 0.
     */
    fun getLastShareTime(): Long? = null

    fun isShareEnabled(confInstanceType: Int): Boolean {
        return false
    }

    fun getShareType(confInstanceType: Int, shareSourceId: Long): Int {
        return 0
    }

    fun isAnnotationStarted(confInstanceType: Int): Boolean {
        return false
    }

    fun isShareAvailable(confInstanceType: Int): Boolean {
        return false
    }

    fun hideShare(confInstanceType: Int) {}

    fun showShare(confInstanceType: Int) {}

    /**
     * Returns null by default, which is distinct from a limit of 0.
     */
    fun getShareLimit(confInstanceType: Int): Int? {
        return null
    }

    fun isShareAuthorized(confInstanceType: Int): Boolean {
        return false
    }

    fun isDirectShareClient(): Boolean = false

    fun isScreenShareDisabled(): Boolean = false

    fun isShareDesktopDisabled(): Boolean = false

    fun canShareScreenForSDK(): Boolean {
        return false
    }

    /**
     * Defaults to 0 as a plain Int, unlike getShareLimit, which can return null.
     */
    fun getWebinarMaxShareCount(): Int = 0
}
