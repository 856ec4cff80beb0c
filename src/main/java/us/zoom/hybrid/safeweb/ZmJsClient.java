/*
 * Handles the messages web pages send to the app: each request runs through the client's
 * interceptors in order (RealInterceptorChain), and the first to answer gives the response.
 */
package us.zoom.hybrid.safeweb;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.hybrid.safeweb.data.ZmJsRequest;
import us.zoom.hybrid.safeweb.data.ZmJsResponse;
import us.zoom.hybrid.safeweb.intercept.Interceptor;
import us.zoom.hybrid.safeweb.intercept.RealInterceptorChain;

public class ZmJsClient {

    private final List<Interceptor> interceptors;

    public ZmJsClient(@NonNull List<Interceptor> interceptors) {
        this.interceptors = new ArrayList<>(interceptors);
    }

    public ZmJsResponse handleJsRequest(@NonNull ZmSafeWebView webView, @NonNull ZmJsRequest request) {
        return new RealInterceptorChain(interceptors, 0, request).proceed(request);
    }
}
