/*
 * Builds the JavaScript source strings that WebWbHostJs evaluates in the whiteboard WebView.
 * window.whiteboardHost.getVersion parses the interface's returned string as JSON, send forwards
 * messages unchanged, and setListener stores the callback as window.callbackFunc while passing its
 * source text to the interface.
 */
package com.belrozo.videobox.webwb.webview

object WebWbJsScripts {

    /**
     * 这个将是用户侧使用的 API
     */
    fun buildHostScript(jsName: String) = """
            window.whiteboardHost = {
                getVersion: function() {
                    var version = $jsName.getVersion();
                    return JSON.parse(version);
                },        
            
                send: function(message) {
                    $jsName.send(message);
                },
            
                setListener: function(callbackFunc) {
                    window.callbackFunc = callbackFunc;
                    $jsName.setListener(callbackFunc.toString());
                }
            }
        """

    /**
     * The try/catch means a page without onJsInitd only logs console warnings instead of throwing.
     */
    fun buildInitScript(): String {
        return """
        try {
          window.onJsInitd();
        } catch (e) {
          console.warn("android try to invoke 'onJsInitd', but failed");
          console.warn(e);
        }
        """
    }

    /**
     * For example, "{\"a\":1}" becomes window.callbackFunc({"a":1}). If setListener was never
     * called, window.callbackFunc is undefined and the call throws inside the page.
     */
    @JvmStatic
    fun wrapCallbackMessage(jsMessage: String) =
        "window.callbackFunc(%s)".format(jsMessage)
}
