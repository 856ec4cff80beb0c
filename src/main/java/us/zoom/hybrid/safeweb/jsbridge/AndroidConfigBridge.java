/*
 * Lets page JavaScript read the host configuration string through the "android_config" interface,
 * with no per-bridge state.
 */
package us.zoom.hybrid.safeweb.jsbridge;

import android.webkit.JavascriptInterface;

import us.zoom.hybrid.HybridHost;

/**
 * JavaScript bridge for exposing Android system configuration to WebView JavaScript
 * through the "android_config" interface.
 */
public class AndroidConfigBridge extends JsBridgeBase {

    /**
     * Private constructor to prevent direct instantiation.
     * Use {@link #create()} factory method instead.
     */
    private AndroidConfigBridge() {
    }

    /**
     * Creates a new instance of the bridge.
     *
     * @return A new AndroidConfigBridge instance
     */
    public static AndroidConfigBridge create() {
        return new AndroidConfigBridge();
    }

    /**
     * Returns the name of the JavaScript interface.
     *
     * @return The string "android_config"
     */
    @Override
    public String getName() {
        return "android_config";
    }

    /**
     * Exposes system configuration to JavaScript.
     *
     * @return The system configuration string
     */
    @JavascriptInterface
    public String getSystemParam() {
        // Asks HybridHost on every call and caches nothing here; as a JavascriptInterface method
        // it is called from the WebView's JavaScript thread, not the UI thread.
        return HybridHost.getInstance().getConfigs();
    }
}
