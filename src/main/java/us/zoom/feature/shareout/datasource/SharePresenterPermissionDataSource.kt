/*
 * Answers the share-out checks from the meeting's state and shows their alerts. Alerts are dialogs
 * on the front screen, one per tag: a new one under a tag replaces the one showing.
 */
package us.zoom.feature.shareout.datasource

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.MeetingViewOnlyHelper
import com.belrozo.videobox.conference.jni.confinst.ZmDefaultConfContext
import com.belrozo.videobox.conference.module.confinst.ConfInstManager
import com.belrozo.videobox.sdk.SdkShareHelper
import com.belrozo.videobox.webwb.WebWbManager
import us.zoom.feature.shareout.data.ShareOutAlert
import us.zoom.feature.shareout.state.ShareOutBlockedAlertState
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.utils.NetworkUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.dialog.ZMAlertDialog
import us.zoom.videomeetings.R

class SharePresenterPermissionDataSource {

    companion object {
        /** Request codes of the share-out screens (screen capture, picking an image or a file). */
        const val REQUEST_SCREEN_CAPTURE = 1021
        const val REQUEST_PICK_IMAGE = 1022
        const val REQUEST_PICK_FILE = 1023
    }

    /**
     * Maps each tag to the dialog showing under it. put keeps at most one dialog per tag, and an
     * entry goes away when its dialog is dismissed.
     */
    private val alerts = HashMap<String, Dialog>()

    /**
     * A getter, not a stored value, so every check reads the current default conference's context
     * rather than one captured at construction.
     */
    private val context: ZmDefaultConfContext
        get() = ConfInstManager.getInstance().getDefaultConfInst().getConfContext()

    fun isNetworkConnected(): Boolean = NetworkUtils.isNetworkAvailable(ZmBaseApplication.getAppContext())

    fun isBlockedByBarrier(): Boolean = ConfInstManager.getInstance().getDefaultConfStatus().isShareDisabledByInfoBarrier

    /**
     * A missing JNI manager gives null, and comparing with true turns that into false.
     */
    fun isInWebWhiteboard(): Boolean = WebWbManager.getInstance().getJniMgr()?.isPresentingWhiteboard == true

    fun isInDoc(): Boolean = context.isOn(ZmDefaultConfContext.Flag.IN_DOCS)

    fun isInFullScreenMode(): Boolean = context.isOn(ZmDefaultConfContext.Flag.FULL_SCREEN_MODE)

    fun isInSilentMode(): Boolean = context.isOn(ZmDefaultConfContext.Flag.SILENT_MODE)

    fun isInViewOnlyMeeting(): Boolean = MeetingViewOnlyHelper.isViewOnlyMeeting2()

    fun isInDirectShareClient(): Boolean = context.isDirectShareClient

    /**
     * All three must hold: the activity is not finishing, the SDK allows screen sharing, and the
     * conference has not turned it off.
     */
    fun canShareScreen(activity: FragmentActivity): Boolean =
        !activity.isFinishing && SdkShareHelper.getInstance().canShareScreen() && !context.isScreenShareDisabled

    fun isShareDisabledByExternalLimit(): Boolean =
        ConfInstManager.getInstance().getDefaultConfInst().getConfStatus().isShareDisabledByExternalLimit

    /**
     * For example, 1022 gives true and 1024 gives false.
     */
    fun isShareOutRelativeRequestCode(requestCode: Int): Boolean =
        requestCode == REQUEST_SCREEN_CAPTURE || requestCode == REQUEST_PICK_IMAGE || requestCode == REQUEST_PICK_FILE

    fun showNetworkDisconnectedAlert() = show(R.string.zm_meeting_share_network_disconnected, "NetworkDisconnectedAlert")

    fun showBarrierBlockedAlert() = show(R.string.zm_meeting_share_blocked_by_barrier, "BarrierBlockedAlert")

    fun showWebWhiteboardBlockedAlert() = show(R.string.zm_meeting_share_blocked_in_whiteboard, "WebWhiteboardBlockedAlert")

    fun showDocBlockedAlert() = show(R.string.zm_meeting_share_blocked_in_doc, "DocBlockedAlert")

    fun showFullScreenModeBlockedAlert() = show(R.string.zm_meeting_share_blocked_full_screen, "FullScreenModeBlockedAlert")

    fun showCannotShareScreenAlert() = show(R.string.zm_meeting_share_cannot_share_screen, "CannotShareScreenAlert")

    /**
     * Every string-resource alert shares the tag "SharePresentAlert", so a second one replaces the
     * first while it is showing.
     */
    fun showSharePresentAlert(alert: ShareOutAlert) {
        when (alert) {
            is ShareOutAlert.StringResourceAlert -> show(alert.resId, "SharePresentAlert")
        }
    }

    fun showShareOutBlockAlert(state: ShareOutBlockedAlertState) {
        // Without a front activity, no dialog is shown and nothing is recorded under the tag.
        val activity = ZMActivity.getFrontActivity() ?: return
        val builder = ZMAlertDialog.Builder(activity).setMessage(state.message())
        // The state decides the buttons. Taking over another share runs onPositive or onNegative,
        // the PT file tip runs onConfirm on OK and simply closes on Cancel, and the external limit
        // has only a closing OK.
        when (state) {
            is ShareOutBlockedAlertState.GrabOtherShareBlockedAlert -> builder
                .setPositiveButton(R.string.zm_btn_ok) { _, _ -> state.onPositive() }
                .setNegativeButton(R.string.zm_btn_cancel) { _, _ -> state.onNegative() }
            is ShareOutBlockedAlertState.PtShareFileTipBlockedAlert -> builder
                .setPositiveButton(R.string.zm_btn_ok) { _, _ -> state.onConfirm() }
                .setNegativeButton(R.string.zm_btn_cancel, null)
            is ShareOutBlockedAlertState.ExternalLimitBlockedAlert -> builder.setPositiveButton(R.string.zm_btn_ok, null)
        }
        // The tag comes from the state, so a new alert of the same kind replaces the earlier one.
        put(state.tag(), builder.show())
    }

    fun dismissAlert(tag: String) {
        // An unknown tag gives null and nothing happens. The entry is removed before dismiss, so
        // the dismiss listener finds nothing left to remove.
        alerts.remove(tag)?.dismiss()
    }

    private fun show(message: Int, tag: String) {
        val activity: Context = ZMActivity.getFrontActivity() ?: return
        put(tag, ZMAlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.zm_btn_ok, null).show())
    }

    private fun put(tag: String, dialog: Dialog) {
        // The identity check matters when a replaced dialog is dismissed later: by then the tag
        // maps to the newer dialog, and the older dialog's listener must leave that entry alone.
        dialog.setOnDismissListener { if (alerts[tag] === dialog) alerts.remove(tag) }
        // put returns the dialog that was under the tag, and that dialog is dismissed. The
        // listener is set first, and the map already holds the new dialog, so the old dialog's
        // listener leaves the new entry in place.
        alerts.put(tag, dialog)?.dismiss()
    }
}
