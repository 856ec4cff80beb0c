/*
 * Bundles a reminder choice's display text, time offset and telemetry code.
 */
package us.zoom.zmsg.model

data class RemindMeDataItem (
    val remindMeTxt: String,
    val remindMeOffset: Long,
    val reminderTelemetry: Int,
)
