/*
 * Stands in for the AI Companion helpers on a conference: whether the pending start request asks
 * for all features.
 */
package us.zoom.aicplus.conf.utils;

import com.belrozo.videobox.confapp.ConfAppProtos;

import us.zoom.aicplus.conf.dialog.internal.AicDialogHelper;
import us.zoom.component.sdk.meetingsdk.MeetingSdkConstants;
import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingComponentApi;

public class AicConfUtils {

    public static boolean isAllFeaturesRequested(MeetingComponentApi confInfo) {
        ConfAppProtos.RequestToStartAICompanionConfirmDialogInfo info =
                AicDialogHelper.from(MeetingSdkConstants.INSTANCE).getRequestToStartDialogInfo(confInfo);
        return info != null && info.getAllFeatures();
    }
}
