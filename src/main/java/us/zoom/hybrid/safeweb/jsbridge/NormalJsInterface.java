/*
 * Takes messages that page JavaScript sends through the "android" interface and hands them to the
 * current ZmJsClient on the UI thread. postMessage runs on the WebView's JavaScript thread; it
 * looks up the client, then posts dispatchMessage either to a main-looper Handler or through the
 * WebView itself. dispatchMessage wraps the message with the WebView's app id, URL and WebView id
 * in a ZmJsRequest and calls handleJsRequest. The constructor flag fixes which posting path every
 * message takes.
 */
package us.zoom.hybrid.safeweb.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import audioroute.device.bluetooth.StringPair;

import us.zoom.core.helper.ZmLog;
import us.zoom.hybrid.safeweb.ZmJsClient;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.hybrid.safeweb.data.ZmJsRequest;

/**
 * Standard JavaScript interface for WebView communication.
 * <p>
 * The interface is exposed to JavaScript under the name "android".
 * </p>
 */
public class NormalJsInterface implements JsInterface {

    private static final String LOG_TAG = "NormalJsInterfaceImpl";
    /**
     * Bound to the main looper when constructed; used only when postToMainThread is true.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final String ANDROID_INTERFACE_NAME = "android";

    private final ZmSafeWebView webView;
    private final ZmSafeWebView.JsClientProvider clientProvider;
    private final boolean postToMainThread;

    /**
     * Creates a new NormalJsInterface that posts messages through the WebView.
     *
     * @param webView        The WebView to receive messages from
     * @param clientProvider Provider for the JavaScript client
     */
    public NormalJsInterface(ZmSafeWebView webView, ZmSafeWebView.JsClientProvider clientProvider) {
        this(webView, clientProvider, false);
    }

    /**
     * Creates a new NormalJsInterface with configurable threading.
     *
     * @param webView          The WebView to receive messages from
     * @param clientProvider   Provider for the JavaScript client
     * @param postToMainThread If true, post to the main looper; if false, post through the WebView
     */
    public NormalJsInterface(ZmSafeWebView webView, ZmSafeWebView.JsClientProvider clientProvider, boolean postToMainThread) {
        this.webView = webView;
        this.clientProvider = clientProvider;
        this.postToMainThread = postToMainThread;
    }

    /**
     * Receives postMessage from JavaScript.
     * <p>
     * The message is dispatched to the registered client on the configured thread.
     * </p>
     *
     * @param jsonMsg JSON string containing the message
     */
    @Override
    @JavascriptInterface
    public void postMessage(String jsonMsg) {

        // The client is looked up before posting, so the posted task uses this client even if the
        // provider returns another by the time it runs.
        ZmJsClient jsClient = this.clientProvider.getJsClient();
        if (jsClient == null) {
            ZmLog.error(LOG_TAG, "no jsClient");
            return;
        }

        // The log line comes before the null check, so a null message is logged and then dropped.
        ZmLog.info(LOG_TAG, StringPair.concat("postMessage => jsonMsg = ", jsonMsg));
        if (jsonMsg != null) {
            // Both paths end on the UI thread; posting through the WebView ties delivery to that
            // view, which holds the task until it is attached.
            if (this.postToMainThread) {
                this.mainHandler.post(() -> {
                    ZmLog.info(LOG_TAG, StringPair.concat("postMessage mMainHandler => jsonMsg = ", jsonMsg));
                    this.dispatchMessage(jsClient, jsonMsg);
                });
            } else {
                this.webView.post(() -> {
                    ZmLog.info(LOG_TAG, StringPair.concat("postMessage mSafeWebView => jsonMsg = ", jsonMsg));
                    this.dispatchMessage(jsClient, jsonMsg);
                });
            }
        }
    }

    /**
     * Dispatches the message to the client.
     * <p>
     * Creates a ZmJsRequest from the message string and passes it to the client.
     * </p>
     *
     * @param jsClient The client to handle the message
     * @param jsonMsg  JSON message string
     */
    private void dispatchMessage(ZmJsClient jsClient, String jsonMsg) {
        // App id, URL and WebView id are read here, at dispatch time on the UI thread, so they
        // describe the page when the message is handled rather than when it was sent.
        ZmJsRequest request = new ZmJsRequest.Builder()
                .setAppId(this.webView.getAppId())
                .setUrl(this.webView.getUrl())
                .setWebViewId(this.webView.getWebViewId())
                .setMessage(jsonMsg)
                .build();
        jsClient.handleJsRequest(this.webView, request);
    }

    /**
     * Returns the name of the JavaScript interface.
     *
     * @return The string "android"
     */
    @Override
    public String getName() {
        return ANDROID_INTERFACE_NAME;
    }
}
