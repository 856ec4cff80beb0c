/*
 * Sends recording telemetry through two channels: a meeting-interaction protobuf, serialized to
 * bytes and handed to the current conference instance, and a MonitorLogEvent passed to
 * MonitorLogService. Both methods are stateless.
 */
package us.zoom.biz_wrraper.record.utils

import com.belrozo.videobox.confapp.ConfAppProtos
import com.belrozo.videobox.conference.module.confinst.ConfInstManager
import com.belrozo.videobox.monitorlog.MonitorLogEvent
import com.belrozo.videobox.ptapp.MonitorLogService
import us.zoom.core.helper.ZmLog

object RecordEventTracker {

    const val TAG = "ZMConfEventTracking"

    fun trackRecordEvent(eventName: Int) {
        // Logs at error level on every call, whatever the event name.
        ZmLog.e(TAG, "trackInMeetingRecord")
        ConfInstManager.getInstance().getCurrentConfInstance().trackingMeetingInteract(
            ConfAppProtos.MeetingInteractInfo.newBuilder()
                .setEventSource(31)
                .setEventType(6)
                .setEventName(eventName)
                .setEventLocation(83)
                .build()
                .toByteArray()
        )
    }

    /**
     * 记录录制过程。
     * @param startRecord，如果开始录制则为true，停止录制则为false。
     * @param isCmr，表明是否为CMR录制。
     */
    fun trackRecordingState(startRecord: Boolean, isCmr: Boolean) {
        // The last event code is 15 for a start and 16 for a stop; isCmr is stored under key 35.
        val event = MonitorLogEvent.Builder().setEvent(0, 1, 8, (if (startRecord) 15 else 16))
            .putBoolean(35, isCmr)
            .create()
        MonitorLogService.eventTrack(event)
    }
}
