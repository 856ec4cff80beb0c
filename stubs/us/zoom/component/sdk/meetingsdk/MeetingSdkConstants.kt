/*
 * Stands in for the meeting SDK's entry object: the provider of its APIs (meeting, AI Companion,
 * requests).
 */
package us.zoom.component.sdk.meetingsdk

import us.zoom.component.sdk.meetingsdk.api.MeetingApiProvider

object MeetingSdkConstants {

    private val apiProvider = MeetingApiProvider()

    fun getApiProvider(): MeetingApiProvider = apiProvider
}
