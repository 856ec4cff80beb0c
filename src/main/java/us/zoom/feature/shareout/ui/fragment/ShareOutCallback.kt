/*
 * Asked by the share-out screen whether another layer (the annotation) takes over a step.
 */
package us.zoom.feature.shareout.ui.fragment

interface ShareOutCallback {

    /** True to keep the shared content from being blended into the captured frame. */
    fun shouldInteruptBlendShareContent(): Boolean

    /** True when the back action is handled elsewhere. */
    fun shouldInteruptGoBack(): Boolean
}
