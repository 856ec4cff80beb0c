/*
 * Covers the bridge that carries web page messages to the client. A message posted through the
 * android JavaScript interface reaches the client's interceptor chain on the main thread, tagged
 * with the view's app id, URL and id. RealInterceptorChain calls interceptors in list order until
 * one returns its own response instead of proceeding. The android_config bridge answers with host
 * parameters; once a page config is set, the view exposes a bridge whose answer also carries that
 * config.
 */
package us.zoom.hybrid.safeweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.belrozo.videobox.IMActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import us.zoom.hybrid.config.HybridConfig;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.hybrid.safeweb.data.ZmJsRequest;
import us.zoom.hybrid.safeweb.data.ZmJsResponse;
import us.zoom.hybrid.safeweb.intercept.Interceptor;
import us.zoom.hybrid.safeweb.intercept.RealInterceptorChain;
import us.zoom.hybrid.safeweb.jsbridge.AndroidConfigBridge;
import us.zoom.hybrid.safeweb.jsbridge.ConfigAwareBridge;
import us.zoom.hybrid.safeweb.jsbridge.NormalJsInterface;

/** Page messages reach the client's interceptors on the UI thread; config bridges answer. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    /**
     * Log shared by the interceptors built below, one entry for each interceptor that ran.
     */
    private final List<String> steps = new ArrayList<>();

    /**
     * Logs the message and hands the same request on to the next interceptor.
     */
    private Interceptor passOn(String name) {
        return chain -> {
            steps.add(name + " " + chain.getRequest().getMessage());
            return chain.proceed(chain.getRequest());
        };
    }

    /**
     * Logs the message and ends the chain with its own response, so later interceptors never run.
     */
    private Interceptor answer(String name, int code) {
        return chain -> {
            steps.add(name + " " + chain.getRequest().getMessage());
            return new ZmJsResponse.Builder().setCode(code).build();
        };
    }

    @Test
    public void pageMessageReachesTheClientOnTheUiThread() throws Exception {
        IMActivity screen = Robolectric.buildActivity(IMActivity.class).setup().get();
        ZmSafeWebView webView = new ZmSafeWebView(screen);
        screen.setContentView(webView);
        // The app id and URL set here are what the delivered request is expected to carry.
        webView.setAppId("whiteboard");
        webView.loadUrl("https://pages.videobox.test/board");
        List<ZmJsRequest> received = new ArrayList<>();
        webView.setJsClient(new ZmJsClient(List.of(chain -> {
            received.add(chain.getRequest());
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            return chain.proceed(chain.getRequest());
        })));

        // The bridge is read back under the name pages use; postMessage has to carry
        // @JavascriptInterface, because WebView exposes only annotated methods to scripts.
        NormalJsInterface android = (NormalJsInterface) shadowOf(webView).getJavascriptInterface("android");
        assertTrue(NormalJsInterface.class.getMethod("postMessage", String.class)
                .isAnnotationPresent(JavascriptInterface.class));
        android.postMessage("{\"cmd\":\"ping\"}");
        // Delivery is posted to the main looper, so nothing reaches the client until it is
        // drained; the interceptor's own assertion confirms it ran on that thread.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        ZmJsRequest request = received.get(0);
        assertEquals("{\"cmd\":\"ping\"}", request.getMessage());
        assertEquals("whiteboard", request.getAppId());
        assertEquals("https://pages.videobox.test/board", request.getUrl());
        assertEquals(webView.getWebViewId(), request.getWebViewId());
    }

    @Test
    public void interceptorsRunInOrderAndTheFirstAnswerWins() {
        ZmJsRequest request = new ZmJsRequest.Builder().setMessage("m").build();
        // From index 0, log passes the request on, auth answers 403, and never is not reached.
        ZmJsResponse response = new RealInterceptorChain(
                List.of(passOn("log"), answer("auth", 403), answer("never", 200)), 0, request).proceed(request);

        assertEquals(403, response.getCode());
        assertEquals(List.of("log m", "auth m"), steps);
        // When the last interceptor still proceeds, the end of the chain gives a response with
        // code 0.
        assertEquals(0, new RealInterceptorChain(List.of(passOn("only")), 0, request).proceed(request).getCode());
    }

    @Test
    public void configBridgesAnswerWithTheHostOrThePageConfig() throws Exception {
        IMActivity screen = Robolectric.buildActivity(IMActivity.class).setup().get();
        ZmSafeWebView webView = new ZmSafeWebView(screen);

        // Without a page config, the host bridge reports platform android and no theme.
        AndroidConfigBridge hostBridge = (AndroidConfigBridge) shadowOf(webView).getJavascriptInterface("android_config");
        JSONObject host = new JSONObject(hostBridge.getSystemParam());
        assertEquals("android", host.getString("platform"));
        assertTrue(!host.has("theme"));

        // Setting a config replaces the android_config interface, so it is looked up again; its
        // answer adds the page's theme and keeps the host platform.
        webView.setHybridConfig(new HybridConfig(Map.of("theme", "dark")));
        ConfigAwareBridge pageBridge = (ConfigAwareBridge) shadowOf(webView).getJavascriptInterface("android_config");
        JSONObject page = new JSONObject(pageBridge.getSystemParam());
        assertEquals("dark", page.getString("theme"));
        assertEquals("android", page.getString("platform"));
    }
}
