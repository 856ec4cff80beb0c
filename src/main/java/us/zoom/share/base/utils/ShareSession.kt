/*
 * The share session's view of share sources: whether a (conference instance type, source id) pair
 * is one of this client's own, its meeting-side id, and the source shown by default.
 */
package us.zoom.share.base.utils

interface ShareSession {

    fun isShareSourceValid(confInstanceType: Int, shareSourceId: Long): Boolean

    fun getMeetingShareSourceId(confInstanceType: Int, shareSourceId: Long): Long

    fun getDefaultShareSourceId(confInstanceType: Int): Long
}
