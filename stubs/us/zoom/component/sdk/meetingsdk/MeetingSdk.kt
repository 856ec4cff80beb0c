/*
 * Stands in for the meeting SDK object the share APIs are reached through: its core.
 */
package us.zoom.component.sdk.meetingsdk

object MeetingSdk {

    private val core = MeetingSdkCore()

    fun getCore(): MeetingSdkCore = core
}
