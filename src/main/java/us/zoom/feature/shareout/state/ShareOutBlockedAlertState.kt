/*
 * An alert that stops a share-out: its message, the tag it shows under (one alert per tag), and
 * what its buttons do.
 */
package us.zoom.feature.shareout.state

sealed class ShareOutBlockedAlertState {

    abstract fun message(): String

    abstract fun tag(): String

    /** Someone else shares: go on and take over the share (positive), or keep theirs (negative). */
    class GrabOtherShareBlockedAlert(
        private val message: String,
        private val tag: String,
        val onPositive: () -> Unit,
        val onNegative: () -> Unit
    ) : ShareOutBlockedAlertState() {
        override fun message() = message
        override fun tag() = tag
    }

    /** Sharing a file from the main app: confirm to share it anyway. */
    class PtShareFileTipBlockedAlert(
        private val message: String,
        private val tag: String,
        val onConfirm: () -> Unit
    ) : ShareOutBlockedAlertState() {
        override fun message() = message
        override fun tag() = tag
    }

    /** Sharing is turned off by a limit outside the meeting. */
    class ExternalLimitBlockedAlert(private val message: String) : ShareOutBlockedAlertState() {
        override fun message() = message
        override fun tag() = TAG

        companion object {
            const val TAG = "ExternalLimitBlockedAlert"
        }
    }
}
