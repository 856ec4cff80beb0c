/*
 * The web view the whiteboard page runs in. loadUrl(reload) loads the page the whiteboard's view
 * model last asked for; the same page again only when reload is set. The page talks to the host
 * through the WhiteboardHostInterface, which the injected window.whiteboardHost wraps: the host
 * script is injected each time a page has loaded, and what the page sends goes to the native
 * web-whiteboard side. Only the whiteboard page's origin loads here; a link to another origin opens
 * in the browser.
 */
package com.belrozo.videobox.webwb.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.belrozo.videobox.webwb.WebWbManager;
import com.belrozo.videobox.webwb.jni.MeetingWebWbJniMgr;
import com.belrozo.videobox.webwb.viewmodel.WebWbViewModel;
import com.belrozo.videobox.webwb.webview.WebWbHostJs;

import us.zoom.core.helper.ZmLog;
import us.zoom.libtools.utils.ZmBrowserUtils;

public class WebWbView extends WebView {

    private static final String TAG = "WebWbView";

    /** The host interface's version, as window.whiteboardHost.getVersion() parses it. */
    private static final String HOST_VERSION = "{\"version\":1}";

    /** What the page's window.whiteboardHost calls (on the web view's JS thread). */
    public static class HostInterface {

        @JavascriptInterface
        public String getVersion() {
            return HOST_VERSION;
        }

        /** The page's message goes to the native web-whiteboard side; dropped while there is none. */
        @JavascriptInterface
        public void send(String message) {
            MeetingWebWbJniMgr jniMgr = WebWbManager.getInstance().getJniMgr();
            if (jniMgr != null) {
                jniMgr.onWebMessage(message);
            }
        }

        /** The page's callback itself is kept in the page (window.callbackFunc). */
        @JavascriptInterface
        public void setListener(String callback) {
            ZmLog.info(TAG, "page listens: %s", callback);
        }
    }

    public WebWbView(@NonNull Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new HostInterface(), WebWbHostJs.getJsInterfaceName());
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                WebWbHostJs.injectHostScript(view, true);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A page of another origin opens in the browser, away from the host interface.
                if (request.isForMainFrame() && !isWhiteboardOrigin(request.getUrl())) {
                    ZmBrowserUtils.openUrl(view.getContext(), request.getUrl().toString());
                    return true;
                }
                return false;
            }
        });
    }

    private static boolean isWhiteboardOrigin(Uri uri) {
        WebWbViewModel viewModel = WebWbManager.getInstance().getViewModel();
        Pair<Integer, String> page = viewModel == null ? null : viewModel.getLoadUrl().getValue();
        if (page == null || page.second == null || uri == null) {
            return false;
        }
        Uri allowed = Uri.parse(page.second);
        return TextUtils.equals(allowed.getScheme(), uri.getScheme())
                && TextUtils.equals(allowed.getHost(), uri.getHost())
                && allowed.getPort() == uri.getPort();
    }

    public void loadUrl(boolean reload) {
        WebWbViewModel viewModel = WebWbManager.getInstance().getViewModel();
        Pair<Integer, String> page = viewModel == null ? null : viewModel.getLoadUrl().getValue();
        if (page == null || page.second == null) {
            return;
        }
        if (reload || !page.second.equals(getUrl())) {
            loadUrl(page.second);
        }
    }
}
