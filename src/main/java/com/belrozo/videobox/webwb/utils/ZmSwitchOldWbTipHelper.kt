/*
 * Handles the tip that offers a way back to the classic whiteboard. It opens the web profile
 * settings in a browser, records the choice to use the old whiteboard, and asks the JNI manager to
 * stop showing the tip. It also shows the tip itself, as a popup on tablets and as a dialog
 * elsewhere. Both click handlers do nothing unless ZmFeatureUtils.isWebWbEnabled() is true.
 */
package com.belrozo.videobox.webwb.utils

import android.content.Context
import android.view.Gravity
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.util.ServerUrlHelper
import com.belrozo.videobox.utils.ZmFeatureUtils
import com.belrozo.videobox.webwb.WebWbManager
import com.belrozo.videobox.webwb.dialog.WebWbSwitchTipPopup
import com.belrozo.videobox.webwb.dialog.WebWbTipDialogHelper
import us.zoom.core.helper.ZmLog
import us.zoom.ktx.dp2px
import us.zoom.libtools.utils.ZmBrowserUtils
import us.zoom.libtools.utils.ZmDeviceUtils

object ZmSwitchOldWbTipHelper {

    private const val TAG = "ZmSwitchOldWbTipHelper"

    @JvmStatic
    fun openSettingUrl(context: Context?, url: String) {
        ZmLog.e(TAG, "openSetting url = $url")
        ZmBrowserUtils.openUrl(context, url)
    }

    /**
     * Appends the fixed settings path, query and #whiteboard fragment to the current web server
     * URL on each call.
     */
    @JvmStatic
    fun getProfileSettingUrl(): String = "${ServerUrlHelper.getWebServerUrl()}/profile/setting?tab=meeting#whiteboard"

    @JvmStatic
    fun clickOpenOldWb() {
        ZmLog.e(TAG, "click open old wb btn")
        if (!ZmFeatureUtils.isWebWbEnabled()) {
            return
        }
        // The flag is set on the switcher only if one exists. WebWbShareState is updated
        // regardless, so the two can differ when the switcher is null.
        WebWbManager.getInstance().getOldWbSwitcher()?.setOpenOldWb(true)
        WebWbShareState.setOpenOldWb(true)
    }

    @JvmStatic
    fun clickDontShowAgain() {
        ZmLog.e(TAG, "click don't show btn")
        if (!ZmFeatureUtils.isWebWbEnabled()) {
            return
        }
        // Has no effect when there is no JNI manager.
        WebWbManager.getInstance().getJniMgr()?.hideBackClassicWBTip()
    }

    @JvmStatic
    fun showSwitchTip(activity: FragmentActivity): PopupWindow? {
        // Tablets get a popup anchored to the activity's content view at top-right, 100dp down.
        // Other devices get a dialog and a null return, so null does not mean nothing was shown.
        return if (ZmDeviceUtils.isTabletNew()) {
            WebWbSwitchTipPopup(activity)
                .apply {
                    showAtLocation(
                        activity.findViewById<android.view.View>(android.R.id.content),
                        Gravity.TOP or Gravity.RIGHT,
                        0,
                        dp2px(activity, 100f)
                    )
                }
        } else {
            WebWbTipDialogHelper.show(activity)
            null
        }
    }
}
