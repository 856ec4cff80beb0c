/*
 * Controls this client's own share: the meeting-side id of the share it sends in an instance.
 */
package us.zoom.share.base.utils

interface ShareController {

    fun getMeetingShareSourceId(confInstanceType: Int): Long
}
