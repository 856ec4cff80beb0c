/*
 * Decides whether a share-out must stop for the user's answer first: sharing turned off by an
 * outside limit blocks it; someone else's share asks whether to take it over. Where nothing blocks,
 * the action given runs at once and no alert is returned.
 */
package us.zoom.feature.shareout.helper

import com.belrozo.videobox.conference.module.confinst.ConfInstManager
import us.zoom.feature.shareout.datasource.SharePresenterPermissionDataSource
import us.zoom.feature.shareout.state.ShareOutBlockedAlertState
import us.zoom.libtools.ZmBaseApplication
import us.zoom.share.base.ShareComponent
import us.zoom.share.base.ShareDefaults
import us.zoom.videomeetings.R

class ShareOutBlockChecker(private val dataSource: SharePresenterPermissionDataSource) {

    private fun string(resId: Int): String = ZmBaseApplication.getAppContext()?.getString(resId) ?: ""

    /** Someone else's share is shown: sources exist and none is this client's. */
    private fun isOtherSharing(): Boolean {
        val type = ShareDefaults.defaultConfInstanceType()
        val provider = ShareComponent.shareModule.meetingShareProvider
        return provider.getShareSourceCount(type) > 0 && !ConfInstManager.getInstance().getConfInstance(type).isSharing()
    }

    fun checkExternalLimitBlock(isLimited: Boolean): ShareOutBlockedAlertState? =
        if (isLimited) ShareOutBlockedAlertState.ExternalLimitBlockedAlert(string(R.string.zm_meeting_share_external_limit)) else null

    fun checkShareOutBlock(): ShareOutBlockedAlertState? {
        checkExternalLimitBlock(dataSource.isShareDisabledByExternalLimit())?.let { return it }
        return if (isOtherSharing()) {
            ShareOutBlockedAlertState.GrabOtherShareBlockedAlert(string(R.string.zm_meeting_share_grab_other), "GrabOtherShareBlockedAlert", {}, {})
        } else {
            null
        }
    }

    fun checkWhenShowActionSheet(showActionSheetBlock: () -> Unit): ShareOutBlockedAlertState? {
        checkExternalLimitBlock(dataSource.isShareDisabledByExternalLimit())?.let { return it }
        if (isOtherSharing()) {
            return ShareOutBlockedAlertState.GrabOtherShareBlockedAlert(
                string(R.string.zm_meeting_share_grab_other), "GrabOtherShareBlockedAlert", showActionSheetBlock, {})
        }
        showActionSheetBlock()
        return null
    }

    fun checkWhenShareFileFromPT(
        tempFilePath: String,
        shareFileBlock: (String) -> Unit
    ): ShareOutBlockedAlertState.PtShareFileTipBlockedAlert? {
        if (isOtherSharing()) {
            return ShareOutBlockedAlertState.PtShareFileTipBlockedAlert(
                string(R.string.zm_meeting_share_pt_file_tip), "PtShareFileTipBlockedAlert") { shareFileBlock(tempFilePath) }
        }
        shareFileBlock(tempFilePath)
        return null
    }
}
