/*
 * The app's WebView for web pages that talk to the app. It runs JavaScript and exposes to its
 * pages the "android" interface (NormalJsInterface: postMessage reaches the ZmJsClient set here,
 * on the UI thread) and the "android_config" bridge (AndroidConfigBridge, or ConfigAwareBridge
 * once a page config is set). Each instance has its own id for the messages it carries.
 */
package us.zoom.hybrid.safeweb.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

import us.zoom.hybrid.config.HybridConfig;
import us.zoom.hybrid.safeweb.ZmJsClient;
import us.zoom.hybrid.safeweb.jsbridge.AndroidConfigBridge;
import us.zoom.hybrid.safeweb.jsbridge.ConfigAwareBridge;
import us.zoom.hybrid.safeweb.jsbridge.JsBridgeBase;
import us.zoom.hybrid.safeweb.jsbridge.NormalJsInterface;

public class ZmSafeWebView extends WebView {

    /** Gives the client that handles this view's page messages at the time one arrives. */
    public interface JsClientProvider {
        @Nullable
        ZmJsClient getJsClient();
    }

    private final String webViewId = UUID.randomUUID().toString();
    /** The app the shown page belongs to, or null. */
    @Nullable
    private String appId;
    @Nullable
    private ZmJsClient jsClient;

    public ZmSafeWebView(@NonNull Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public ZmSafeWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        NormalJsInterface jsInterface = new NormalJsInterface(this, () -> jsClient);
        addJavascriptInterface(jsInterface, jsInterface.getName());
        addJsBridge(AndroidConfigBridge.create());
    }

    public void setJsClient(@Nullable ZmJsClient jsClient) {
        this.jsClient = jsClient;
    }

    /** Pages then read config's parameters from "android_config". */
    public void setHybridConfig(@NonNull HybridConfig config) {
        addJsBridge(ConfigAwareBridge.create(config));
    }

    @SuppressLint("JavascriptInterface")
    private void addJsBridge(JsBridgeBase bridge) {
        addJavascriptInterface(bridge, bridge.getName());
    }

    @Nullable
    public String getAppId() {
        return appId;
    }

    public void setAppId(@Nullable String appId) {
        this.appId = appId;
    }

    public String getWebViewId() {
        return webViewId;
    }
}
