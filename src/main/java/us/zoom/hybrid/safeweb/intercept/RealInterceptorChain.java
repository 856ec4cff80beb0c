/*
 * Runs interceptors one after another. Each proceed hands the interceptor at index a new chain
 * placed at index + 1, so an interceptor passes control on by calling proceed on the chain it
 * receives, or stops by returning its own response. Chains share the list and never change after
 * construction.
 */
package us.zoom.hybrid.safeweb.intercept;

import java.util.List;

import us.zoom.core.helper.ZmLog;
import us.zoom.hybrid.safeweb.data.ZmJsRequest;
import us.zoom.hybrid.safeweb.data.ZmJsResponse;

/**
 * Real implementation of {@link Interceptor.InterceptorChain}.
 * Executes a chain of interceptors sequentially.
 */
public class RealInterceptorChain implements Interceptor.InterceptorChain {
    private static final String LOG_TAG = "ZmRealInterceptorChain";
    private final List<Interceptor> interceptors;
    private final int index;
    private final ZmJsRequest request;

    public RealInterceptorChain(List<Interceptor> interceptors, int index, ZmJsRequest request) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
    }

    @Override
    public ZmJsRequest getRequest() {
        return this.request;
    }

    @Override
    public ZmJsResponse proceed(ZmJsRequest request) {
        // Reached when the last interceptor calls proceed: with two interceptors, the chain at
        // index 2 returns a bare response with code 0.
        if (this.index >= interceptors.size()) {
            ZmLog.error(LOG_TAG, "index out of bound");
            return new ZmJsResponse.Builder()
                    .setCode(0)
                    .build();
        }
        RealInterceptorChain next =
                new RealInterceptorChain(this.interceptors, this.index + 1, request);
        return interceptors.get(index).intercept(next);
    }
}
