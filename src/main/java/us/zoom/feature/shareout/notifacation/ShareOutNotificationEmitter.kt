/*
 * Declares the write side matching the read streams; each suspending call publishes one event to
 * collectors.
 */
package us.zoom.feature.shareout.notifacation

import us.zoom.feature.shareout.data.ShareOutAlert
import us.zoom.feature.shareout.data.ShareOutExecution

interface ShareOutNotificationEmitter {

    suspend fun emitAlert(alert: ShareOutAlert)

    suspend fun emitExecution(execution: ShareOutExecution)

    suspend fun emitLimitChanged()
}
