/*
 * Tells the whiteboard page whether the system night mode is on, by sending a JSON message through
 * WebWbHostJs. The message is
 * {"type":"inMeetingMessage","data":{"isDarkMode":<bool>,"messageName":"isDarkMode"}}. A null
 * WebView, a missing app context or a service of the wrong type makes it return silently.
 */
package com.belrozo.videobox.webwb.web

import android.app.UiModeManager
import android.content.Context
import android.webkit.WebView
import com.google.gson.Gson
import com.belrozo.videobox.webwb.webview.WebWbHostJs
import us.zoom.core.helper.ZmLog
import us.zoom.libtools.ZmBaseApplication

object WbDarkModeJsBuilder {

    private const val TAG = "ZMWbJsBuilder"

    @JvmStatic
    fun setDarkModeTheme(webView: WebView?) {
        if (webView == null) {
            return
        }
        val uiModeManager = ZmBaseApplication.getAppContext()?.getSystemService(
            Context.UI_MODE_SERVICE
        ) ?: return
        if (uiModeManager is UiModeManager) {
            // Only MODE_NIGHT_YES counts as dark, so MODE_NIGHT_AUTO and MODE_NIGHT_NO both send
            // false.
            val isNightMode = uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES
            ZmLog.e(TAG, "setMeetingWebWbDarkmodeTheme = $isNightMode")
            val map = mapOf(
                "isDarkMode" to isNightMode,
                "messageName" to "isDarkMode"
            )
            val msg = mapOf(
                "type" to "inMeetingMessage",
                "data" to map
            )
            val ret = Gson().toJson(msg)
            WebWbHostJs.sendJsMessage(webView, ret)
        }
    }
}
