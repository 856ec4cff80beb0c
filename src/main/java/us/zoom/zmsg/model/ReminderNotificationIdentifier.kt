/*
 * Computes an int id for a reminder notification.
 */
package us.zoom.zmsg.model

data class ReminderNotificationIdentifier (
    val sessionId: String,
    val svrTime: Long = 0
) {
    companion object {
        private const val MIN_NOTIFICATION_ID = 0
        private const val MAX_NOTIFICATION_ID = 4000000
    }

    // Falls back to a random id when the server time or session id is unavailable.
    fun getRandomOrHashCode() : Int {
        return if (svrTime == 0L || sessionId.isBlank()) {
            (MIN_NOTIFICATION_ID..MAX_NOTIFICATION_ID).random()
        } else {
            // Adds the low 32 bits of svrTime to the session hash, so a hash of 10 and a time of 5
            // give 15.
            sessionId.hashCode() + svrTime.toInt()
        }
    }
}
