/*
 * The external contact requests page's argument keys: the route the page was opened from (the
 * tablet settings or chats pane), which decides what closing it and its telemetry do.
 */
package us.zoom.zimmsg.contacts;

import androidx.annotation.NonNull;

public final class MMExternalRequestsFragment {

    private static final String ARG_DISMISS_ROUTE = "dismiss_route";

    private MMExternalRequestsFragment() {
    }

    @NonNull
    public static String getDismissRouteKey() {
        return ARG_DISMISS_ROUTE;
    }
}
