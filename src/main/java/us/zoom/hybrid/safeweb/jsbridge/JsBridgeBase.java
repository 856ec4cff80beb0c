/*
 * A bridge object a ZmSafeWebView exposes to its pages under getName; its @JavascriptInterface
 * methods are what the page may call.
 */
package us.zoom.hybrid.safeweb.jsbridge;

public abstract class JsBridgeBase {

    public abstract String getName();
}
