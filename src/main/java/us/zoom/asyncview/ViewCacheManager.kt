/*
 * Keeps the views the app inflates ahead of time for reuse; one per process, created when first
 * asked for.
 */
package us.zoom.asyncview

class ViewCacheManager private constructor() {

    companion object {
        @JvmStatic
        val lazyInstance: Lazy<ViewCacheManager> = lazy { ViewCacheManager() }
    }
}
