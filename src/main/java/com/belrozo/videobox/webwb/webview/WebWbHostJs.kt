/*
 * Bridges native code and the whiteboard page. It injects a script that defines
 * window.whiteboardHost on top of the named JS interface, and can then call the page's onJsInitd.
 * It also delivers messages to the callback the page registered. Injection must come first,
 * because window.callbackFunc only exists after the page calls setListener on the injected object.
 */
package com.belrozo.videobox.webwb.webview

import android.webkit.WebView
import us.zoom.core.helper.ZmLog

object WebWbHostJs {

    private const val TAG = "WebWbHostJs"

    /**
     * 这个值将暴露给 web 和用户侧调用
     */
    private const val JS_INTERFACE_NAME = "WhiteboardHostInterface"

    /**
     * Returns the same name that the injected script uses to reach the host interface.
     */
    @JvmStatic
    fun getJsInterfaceName() = JS_INTERFACE_NAME

    @JvmStatic
    fun injectHostScript(webView: WebView, shouldNotify: Boolean) {
        webView.evaluateJavascript(WebWbJsScripts.buildHostScript(JS_INTERFACE_NAME)) {
            onInjectFinished(webView, shouldNotify)
        }
    }

    /**
     * Runs from the evaluateJavascript result callback, so onJsInitd is only attempted after the
     * host script has been evaluated.
     */
    private fun onInjectFinished(webView: WebView, shouldNotify: Boolean) {
        ZmLog.e(TAG, "inject end ;shouldNotify=%s", shouldNotify)
        // 初始化完成时再调一下内部的 onJsInitd 方法
        if (shouldNotify) {
            webView.evaluateJavascript(WebWbJsScripts.buildInitScript(), null)
        }
    }

    @JvmStatic
    fun sendJsMessage(webView: WebView, jsMessage: String) {
        // The message is spliced in as raw script, so it must be a valid JavaScript expression,
        // such as a JSON string.
        webView.evaluateJavascript(WebWbJsScripts.wrapCallbackMessage(jsMessage), null)
    }
}
