/*
 * One step in handling a page's message: it answers the request itself, or passes it on by
 * calling proceed on the chain it gets.
 */
package us.zoom.hybrid.safeweb.intercept;

import us.zoom.hybrid.safeweb.data.ZmJsRequest;
import us.zoom.hybrid.safeweb.data.ZmJsResponse;

public interface Interceptor {

    ZmJsResponse intercept(InterceptorChain chain);

    /** The rest of the steps, from the one after the current step. */
    interface InterceptorChain {
        ZmJsRequest getRequest();

        ZmJsResponse proceed(ZmJsRequest request);
    }
}
