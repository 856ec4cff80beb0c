/*
 * Makes the business proxies the common code uses, and the view that shows a chat file.
 */
package us.zoom.business.model;

import android.content.Context;

import androidx.annotation.Nullable;

public interface ProxyChecker {
    @Nullable
    MeetingBusinessProxy getMeetingBusinessProxy();

    @Nullable
    BusinessProxy getBusinessProxy();

    /** The view that shows a chat file, or null where the app has none. */
    @Nullable
    Object createZoomFileView(Context context);
}
