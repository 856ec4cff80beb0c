/*
 * Gives every annotation hook a no-op default. An implementation that overrides nothing reports no
 * name, a null state and no support for any instance type, and ignores edit, disable and lock
 * calls.
 */
package us.zoom.share.base.provider

import androidx.fragment.app.FragmentActivity

interface MeetingAnnotationProvider {
    val annotationName: String?
        get() = null

    fun onAnnotationEdited(activity: FragmentActivity?, isEdited: Boolean) {}

    fun setAnnotationDisabled(confInstanceType: Int, disable: Boolean) {}

    fun getAnnotationState(confInstanceType: Int): Any? {
        return null
    }

    fun setShareLocked(confInstanceType: Int, isShareLocked: Boolean) {}

    fun isAnnotationSupported(confInstanceType: Int): Boolean {
        return false
    }
}
