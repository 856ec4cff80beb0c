/*
 * Holds the reminder list, whether it is ready, and an auto-close count.
 */
package us.zoom.zmsg.model

data class RemindersListModel(
    val reminders: List<ReminderMessageItem>,
    val isListReady: Boolean = false,
    val numberOfAutoCloseReminders: Int = 0
)
