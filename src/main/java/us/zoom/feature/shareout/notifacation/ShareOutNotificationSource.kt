/*
 * Declares the read side of share-out notifications: streams of alerts, execution events and
 * limit-change signals that consumers collect.
 */
package us.zoom.feature.shareout.notifacation

import kotlinx.coroutines.flow.SharedFlow
import us.zoom.feature.shareout.data.ShareOutAlert
import us.zoom.feature.shareout.data.ShareOutExecution

interface ShareOutNotificationSource {

    val alerts: SharedFlow<ShareOutAlert>

    val executions: SharedFlow<ShareOutExecution>

    val limitChanged: SharedFlow<Boolean>
}
