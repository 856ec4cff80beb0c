/*
 * Gives page JavaScript a getSystemParam that answers from a HybridConfig fixed when the bridge is
 * made, instead of from HybridHost's shared configuration. Each instance carries its own config,
 * so two WebViews can read different values under the same "android_config" name.
 */
package us.zoom.hybrid.safeweb.jsbridge;

import android.webkit.JavascriptInterface;

import us.zoom.hybrid.HybridHost;
import us.zoom.hybrid.config.HybridConfig;

/**
 * Config-aware JavaScript bridge implementation.
 * This bridge is associated with a specific HybridConfig at creation time,
 * which it uses to answer getSystemParam calls.
 */
public class ConfigAwareBridge extends JsBridgeBase {
    /**
     * Set once at creation and passed to HybridHost.withConfig on every getSystemParam call.
     */
    private final HybridConfig config;

    /**
     * Private constructor with config.
     *
     * @param config The HybridConfig to associate with this bridge
     */
    private ConfigAwareBridge(HybridConfig config) {
        this.config = config;
    }

    /**
     * Factory method to create a ConfigAwareBridge with the given config.
     *
     * @param config The HybridConfig to associate
     * @return A new ConfigAwareBridge instance
     */
    public static ConfigAwareBridge create(HybridConfig config) {
        // The config passes through as given; no check is made here.
        return new ConfigAwareBridge(config);
    }

    /**
     * Returns the name of the JavaScript interface.
     *
     * @return The string "android_config"
     */
    @Override
    public String getName() {
        // Same name as AndroidConfigBridge, and Android replaces an existing interface of the same
        // name, so a WebView keeps only the one added last.
        return "android_config";
    }

    /**
     * Exposes system configuration to JavaScript (config-aware version).
     *
     * @return The system configuration string for this bridge's config
     */
    @JavascriptInterface
    public String getSystemParam() {
        // Use the config bound to this bridge
        return HybridHost.getInstance().withConfig(config).getConfigs();
    }
}
