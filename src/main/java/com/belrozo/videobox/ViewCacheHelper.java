/*
 * Gives the current value of ViewCacheManager's lazily created instance as a plain Object.
 */
package com.belrozo.videobox;

import us.zoom.asyncview.ViewCacheManager;

public final class ViewCacheHelper {

    public static Object getCachedValue(ViewCacheManager.Companion companion) {
        return ViewCacheManager.getLazyInstance().getValue();
    }
}
