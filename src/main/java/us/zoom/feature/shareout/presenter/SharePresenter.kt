/*
 * Runs this client's share-out. A share starts only when the permission checks allow it (and, for
 * cloud files, with a network); while it runs the meeting is told what kind of content is sent.
 * During a camera share, camera frames are sent to the meeting as share bitmaps.
 */
package us.zoom.feature.shareout.presenter

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import us.zoom.feature.shareout.repository.SharePresenterPermissionRepository
import us.zoom.share.base.ShareComponent
import us.zoom.share.base.ShareDefaults
import us.zoom.share.base.data.ShareOutOptionType

class SharePresenter(private val permissionRepository: SharePresenterPermissionRepository) {

    /** The kind of content shared now; null while no share-out runs. */
    @Volatile
    private var sharing: ShareOutOptionType? = null

    fun startShare(activity: FragmentActivity, type: ShareOutOptionType): Boolean {
        if (!permissionRepository.canShareOut(activity) || !permissionRepository.checkNetWorkBeforeShareOut(type)) {
            return false
        }
        if (type !is ShareOutOptionType.Screen && !permissionRepository.canShareOutExceptScreen()) {
            return false
        }
        sharing = type
        ShareComponent.shareModule.meetingShareProvider.onShareStateChanged(
            ShareDefaults.defaultConfInstanceType(),
            type is ShareOutOptionType.Camera,
            type is ShareOutOptionType.Whiteboard || type is ShareOutOptionType.WebviewWhiteboard
        )
        return true
    }

    fun stopShare() {
        if (sharing == null) {
            return
        }
        sharing = null
        val provider = ShareComponent.shareModule.meetingShareProvider
        provider.onShareEnded(ShareDefaults.defaultConfInstanceType())
        provider.onShareStopped()
    }

    fun isShareRunning(): Boolean = sharing != null

    fun isCameraShareActive(): Boolean = sharing is ShareOutOptionType.Camera

    fun onCameraFrame(bitmap: Bitmap, width: Int, height: Int) {
        if (isCameraShareActive()) {
            ShareComponent.shareModule.meetingShareProvider.onShareBitmap(ShareDefaults.defaultConfInstanceType(), bitmap)
        }
    }
}
