/*
 * Implements both the emitter and source contracts over three private mutable shared flows,
 * exposing each only as a read-only view. Callers emit through the suspend functions, and
 * collectors of the matching public flow receive the values. Alerts and executions have no replay,
 * so only active collectors see them, while limit changes keep the latest value.
 */
package us.zoom.feature.shareout.notifacation

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import us.zoom.feature.shareout.data.ShareOutAlert
import us.zoom.feature.shareout.data.ShareOutExecution

class SharePresenterNotification : ShareOutNotificationSource,
    ShareOutNotificationEmitter {

    companion object {
        private const val TAG = "SharePresenterNotifiaction"

        const val STABLE = 8
    }

    /**
     * With no replay and no buffer, emit suspends until every current collector takes the value,
     * and a value emitted with no collectors is lost.
     */
    private val mutableAlerts = MutableSharedFlow<ShareOutAlert>()

    override val alerts: SharedFlow<ShareOutAlert>
        = mutableAlerts.asSharedFlow()

    private val mutableExecutions = MutableSharedFlow<ShareOutExecution>()

    override val executions: SharedFlow<ShareOutExecution>
        = mutableExecutions.asSharedFlow()

    // replays the last value to new subscribers
    private val mutableLimitChanged = MutableSharedFlow<Boolean>(
        replay = 1
    )

    override val limitChanged: SharedFlow<Boolean>
        = mutableLimitChanged.asSharedFlow()

    override suspend fun emitAlert(alert: ShareOutAlert) {
        mutableAlerts.emit(alert)
    }

    override suspend fun emitExecution(execution: ShareOutExecution) {
        mutableExecutions.emit(execution)
    }

    override suspend fun emitLimitChanged() {
        // The value is always true, so collectors get a signal rather than a state; with replay of
        // one, a late subscriber still sees true after the first call.
        mutableLimitChanged.emit(true)
    }
}
