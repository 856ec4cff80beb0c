/*
 * Sends one monitor-log event for a video state change; the start flag only picks between two
 * event codes in the last setEventInfo argument, and the rest of the event is fixed.
 */
package us.zoom.biz_wrraper.video.utils;

import com.belrozo.videobox.ptapp.MonitorLogService;

public class VideoStateLogUtils {

    public static void reportVideoState(boolean start) {
        MonitorLogService.eventTrack(new com.belrozo.videobox.monitorlog.MonitorLogEvent.Builder()
                .setEventInfo(0, 1, 4, start ? 6 : 7)
                .putBoolean(12, true)
                .build());
    }

}
