/*
 * Decides whether the local user may share a whiteboard. The answer is yes when ConfRoleUtils
 * reports host, co-host or BO moderator, or when the default conference status allows whiteboard
 * sharing. Each property reads its source fresh on every access and logs the result.
 */
package com.belrozo.videobox.webwb.utils

import com.belrozo.videobox.conference.module.confinst.ConfInstManager
import com.belrozo.videobox.utils.ConfRoleUtils
import us.zoom.core.helper.ZmLog

object WebWbPermissionChecker {
    private const val TAG = "WebWbPermissionChecker"

    val isHostCoHostOrModerator: Boolean
        get() {
            val _isHostCoHostBOModerator = ConfRoleUtils.isHostCoHostBOModerator()
            ZmLog.e(TAG, "isHostCoHostBOModerator:$_isHostCoHostBOModerator")
            return _isHostCoHostBOModerator
        }

    private val _isAllowedShareWhiteboard: Boolean
        get() {
            // Stays false when ConfInstManager has no default conference status.
            var _isAllowedShareWhiteboard = false
            val iConfStatus = ConfInstManager.getInstance().getDefaultConfStatus()
            if (null != iConfStatus) {
                _isAllowedShareWhiteboard = iConfStatus.isAllowedShareWhiteboard
            }
            ZmLog.e(TAG, "_isAllowedShareWhiteboard:$_isAllowedShareWhiteboard")
            return _isAllowedShareWhiteboard
        }

    fun canShareWhiteboard(): Boolean {
        // `||` short-circuits, so for host-type roles the conference-status lookup and its log
        // line never run.
        return isHostCoHostOrModerator || _isAllowedShareWhiteboard
    }
}
