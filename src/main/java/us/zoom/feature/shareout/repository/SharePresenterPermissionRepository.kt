/*
 * Gates share-out actions in a meeting by querying the data source for meeting state and asking it
 * to show the matching alert when an action is refused. Most checks return a Boolean, and a
 * refused check has often already shown its alert. Block checks for files, the action sheet and
 * external limits go to a lazily built checker over the same data source. Each result is logged
 * under the class tag.
 */
package us.zoom.feature.shareout.repository

import androidx.fragment.app.FragmentActivity
import us.zoom.core.helper.ZmLog as ZMLog
import us.zoom.feature.shareout.data.ShareOutAlert
import us.zoom.feature.shareout.datasource.SharePresenterPermissionDataSource
import us.zoom.feature.shareout.helper.ShareOutBlockChecker
import us.zoom.feature.shareout.state.ShareOutBlockedAlertState
import us.zoom.share.base.data.ShareOutOptionType
import us.zoom.videomeetings.R

class SharePresenterPermissionRepository(
    private val dataSource: SharePresenterPermissionDataSource
) {
    /**
     * Built on first use and not synchronized, so concurrent first calls from several threads
     * could create more than one checker.
     */
    private val shareOutBlockChecker by lazy(mode = LazyThreadSafetyMode.NONE) {
        ShareOutBlockChecker(dataSource)
    }

    companion object {
        const val STABLE = 8
        private const val TAG = "SharePresenterPermissionRepository"
    }

    /**
     * Returns the connection state, and shows the disconnected alert only as a side effect of a
     * false result.
     */
    private fun checkNetworkAndShowAlert(): Boolean {
        val result = dataSource.isNetworkConnected()
        ZMLog.info(TAG, "[checkNetworkAndShowAlertWhenDisconnect] result:$result")
        if (!result) {
            dataSource.showNetworkDisconnectedAlert()
        }
        return result
    }

    /**
     * Conditions are tried top-down and the first match wins, so only one alert is ever shown. For
     * example, a barrier block while in full screen shows only the barrier alert.
     */
    fun canShowShareSheet(): Boolean {
        when {
            // blocked by barrier
            dataSource.isBlockedByBarrier() -> {
                ZMLog.warn(TAG, "[canShowShareSheet] blcok by barrier")
                dataSource.showBarrierBlockedAlert()
                return false
            }
            // cannot share in web white board
            dataSource.isInWebWhiteboard() -> {
                ZMLog.warn(TAG, "[canShowShareSheet] blcok by web white board")
                dataSource.showWebWhiteboardBlockedAlert()
                return false
            }
            // cannot share in doc
            dataSource.isInDoc() -> {
                ZMLog.warn(TAG, "[canShowShareSheet] blcok by doc")
                dataSource.showDocBlockedAlert()
                return false
            }
            // cannot share in full screen mode.
            dataSource.isInFullScreenMode() -> {
                ZMLog.warn(TAG, "[canShowShareSheet] blcok by full screen mode")
                dataSource.showFullScreenModeBlockedAlert()
                return false
            }
            else -> {
                return true
            }
        }
    }

    /**
     * Hands back the checker's result unchanged; the log records only whether it was null.
     */
    fun checkShareOutBlockWhenShareOutFile(): ShareOutBlockedAlertState? {
        val state = shareOutBlockChecker.checkShareOutBlock()
        ZMLog.info(TAG, "[checkShareOutBlockWhenShareOutFile] state is null:${state == null}")
        return state
    }

    /**
     * Check whether the check for share external limit status change should be skipped.
     * @return true means should skip the check
     */
    fun shouldSkipCheckShareExternalLimitStatusChanged(): Boolean {
        // Silent mode is tested first, so the view-only check and its log never run in silent
        // mode.
        if (dataSource.isInSilentMode()) {
            ZMLog.info(TAG, "[shouldSkipCheckShareExternalLimitStatusChanged] in silent mode, skip")
            return true
        }

        return if (dataSource.isInViewOnlyMeeting()) {
            ZMLog.info(TAG, "[shouldSkipCheckShareExternalLimitStatusChanged] in view only meeting, skip")
            true
        } else {
            ZMLog.info(TAG, "[shouldSkipCheckShareExternalLimitStatusChanged] should not skil")
            false
        }
    }

    /**
     * Goes through showSharePresentAlert rather than straight to the data source, so the alert is
     * logged twice.
     */
    fun showInvalidImageAlert() {
        ZMLog.info(TAG, "[showInvalidImageAlert]")
        showSharePresentAlert(
            ShareOutAlert.StringResourceAlert(
                R.string.zm_alert_invalid_image
            )
        )
    }

    fun showInvalidUrlAlert() {
        ZMLog.info(TAG, "[showInvalidUrlAlert]")
        showSharePresentAlert(
            ShareOutAlert.StringResourceAlert(
                R.string.zm_alert_invlid_url
            )
        )
    }

    /**
     * The callback is handed to the checker untouched; whether and when it runs is up to the
     * checker.
     */
    fun checkShareOutBlockAlertWhenShareFileFromPT(
        tempFilePath: String,
        shareFileBlock: (String) -> Unit
    ): ShareOutBlockedAlertState.PtShareFileTipBlockedAlert? {
        val state = shareOutBlockChecker.checkWhenShareFileFromPT(tempFilePath, shareFileBlock)
        ZMLog.info(
            TAG,
            "[checkShareOutBlockAlertWhenShareFileFromPT] state is null:${state == null}"
        )
        return state
    }

    fun checkShareOutBlockAlertWhenShowActionSheet(
        showActionSheetBlock: () -> Unit
    ): ShareOutBlockedAlertState? {
        val state = shareOutBlockChecker.checkWhenShowActionSheet(showActionSheetBlock)
        ZMLog.info(
            TAG,
            "[checkShareOutBlcokAlertWhenShowActionSheet] state is null:${state == null}"
        )
        return state
    }

    /**
     * Unlike canShowShareSheet, a refusal here shows no alert, and barrier, whiteboard and doc
     * states are not checked.
     */
    fun canShareOutExceptScreen(): Boolean {
        when {
            // cannot share in silent mode
            dataSource.isInSilentMode() -> {
                ZMLog.warn(TAG, "[canShareOutExceptScreen] cannot share in silent mode")
                return false
            }
            // locked by full screen mode
            dataSource.isInFullScreenMode() -> {
                ZMLog.warn(
                    TAG,
                    "[canShareOutExceptScreen] lcok by full screen mode"
                )
                return false
            }
            else -> {
                return true
            }
        }
    }

    /**
     * Silent mode refuses silently. The && short-circuits, so canShareScreen is called only inside
     * a direct share client, and only that branch shows an alert. Full screen mode is not checked
     * here.
     */
    fun canShareOut(activity: FragmentActivity): Boolean {
        when {
            // cannot share in silent mode
            dataSource.isInSilentMode() -> {
                ZMLog.warn(TAG, "[canShareOut] cannot share in silent mode")
                return false
            }
            // in direct share client but the screen cannot be shared
            dataSource.isInDirectShareClient() && !dataSource.canShareScreen(activity) -> {
                ZMLog.warn(
                    TAG,
                    "[canShareScreenOut] cannot share in direct share client but can't share screen"
                )
                dataSource.showCannotShareScreenAlert()
                return false
            }
            else -> {
                return true
            }
        }
    }

    /**
     * Whether network check is needed when sharing out externally by option
     */
    private fun isNeedNetworkCheck(type: ShareOutOptionType): Boolean {
        // True only for the six cloud storage options listed; any other option type gives false.
        val result =
            type is ShareOutOptionType.OneDrive ||
                    type is ShareOutOptionType.OneDriveBusiness ||
                    type is ShareOutOptionType.Dropbox ||
                    type is ShareOutOptionType.Box ||
                    type is ShareOutOptionType.GoogleDrive ||
                    type is ShareOutOptionType.MsSharepoint

        ZMLog.info(TAG, "[isNeedNetworkCheck] type:$type, result:$result")
        return result
    }

    fun checkNetWorkBeforeShareOut(type: ShareOutOptionType): Boolean {
        // For example, Dropbox while offline returns false and shows the disconnected alert, while
        // an option outside the list returns true even when offline.
        val result = if (isNeedNetworkCheck(type)) {
            checkNetworkAndShowAlert()
        } else {
            true
        }
        ZMLog.info(TAG, "[checkNetWorkBeforeShareOut] type:$type, result:$result")
        return result
    }

    fun cancelShareDisabledByExternalLimitDialogIfNeed(
        stopSharingBlock: () -> Unit
    ) {
        val isShareDisabledByExternalLimit = dataSource.isShareDisabledByExternalLimit()

        ZMLog.info(
            TAG,
            "[cancelShareDisabledByExternalLimitDialogIfNeed] " +
                    "isShareDisabledByExternalLimit:$isShareDisabledByExternalLimit"
        )

        // When the limit applies, the checker is asked with true. Only a non-null state stops
        // sharing, and the callback runs before the alert is shown. When the limit does not apply,
        // any alert under this literal tag is dismissed.
        if (isShareDisabledByExternalLimit) {
            val state = shareOutBlockChecker.checkExternalLimitBlock(true)
            if (state != null) {
                stopSharingBlock()
                dataSource.showShareOutBlockAlert(state)
            }
        } else {
            dataSource.dismissAlert("ExternalLimitBlockedAlert")
        }
    }

    fun showSharePresentAlert(alert: ShareOutAlert) {
        ZMLog.info(TAG, "[showSharePresentAlert] alert:$alert")
        dataSource.showSharePresentAlert(alert)
    }

    fun showShareOutBlockAlert(alertState: ShareOutBlockedAlertState) {
        ZMLog.info(TAG, "[showShareOutBlockAlert]")
        dataSource.showShareOutBlockAlert(alertState)
    }

    /**
     * Only a GrabOtherShareBlockedAlert is rebuilt, keeping its message and tag. Its first
     * callback becomes a call to positiveBlock and its second a no-op. Any other alert state
     * passes through unchanged.
     */
    fun showGrabOtherShareBlockedAlertWithPositiveBlock(
        alert: ShareOutBlockedAlertState,
        positiveBlock: () -> Unit
    ) {
        ZMLog.info(TAG, "[showGrabOtherShareBlockedAlertWithPositiveBlock]")
        showShareOutBlockAlert(
            if (alert is ShareOutBlockedAlertState.GrabOtherShareBlockedAlert) {
                ShareOutBlockedAlertState.GrabOtherShareBlockedAlert(
                    alert.message(),
                    alert.tag(),
                    { positiveBlock() },
                    { }
                )
            } else {
                alert
            }
        )
    }

    /**
     * @return check whether the given request code is relative to share out
     */
    fun isShareOutRelativeRequestCode(requestCode: Int): Boolean {
        // Logs the code and leaves the decision entirely to the data source.
        ZMLog.info(
            TAG,
            "[isShareOutRelativeRequestCode] requestCode:$requestCode"
        )
        return dataSource.isShareOutRelativeRequestCode(requestCode)
    }
}
