/*
 * Names one reminded message by its session id and message id.
 */
package us.zoom.zmsg.model

data class ReminderIdentifier (
    val sessionId: String,
    val messageId: String,
)
