/*
 * Meeting questions and actions the AI Companion dialogs use, on the current conference instance:
 * whether summary and questions run, whether the pending request asks for all features, the
 * user's standing, and the host's answers (a start request denied or accepted, a query setting
 * applied).
 */
package com.belrozo.videobox.conference.helper;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import us.zoom.aicplus.conf.mgr.AicManager;
import us.zoom.aicplus.conf.utils.AicConfUtils;
import us.zoom.component.sdk.meetingsdk.MeetingSdkConstants;
import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingComponentApi;

public class ConfHelper {

    private static MeetingComponentApi currentConf() {
        return new MeetingComponentApi(ConfInstManager.getInstance().getCurrentConfInstType());
    }

    public static boolean isQueryStarted() {
        return AicManager.getInstance().isMeetingQueryStarted();
    }

    public static boolean isSummaryStarted() {
        return AicManager.getInstance().isMeetingSummaryStarted();
    }

    public static boolean hasAllFeaturesRequest() {
        return AicConfUtils.isAllFeaturesRequested(currentConf());
    }

    /** Whether this user is the meeting's original host (its owner). */
    public static boolean isOriginalHost() {
        CmmUser myself = ConfInstManager.getInstance().getCurrentConfInstance().getUserList().getMyself();
        return myself != null && myself.isOriginalHost();
    }

    public static boolean isWebinar() {
        return ConfInstManager.getInstance().getConfContext().isWebinar();
    }

    /** Answers a participant's start request: deny true refuses it, false accepts it. */
    public static void respondToStartRequest(String reqId, long sendId, boolean deny) {
        MeetingSdkConstants.INSTANCE.getApiProvider().getRequestApi().getStartRequestApi()
                .sendStartRequestReply(currentConf(), reqId, sendId, !deny);
    }

    public static void applyQuerySetting(int settingId) {
        MeetingSdkConstants.INSTANCE.getApiProvider().getAicApi().getQuerySettingApi().applyQuerySetting(settingId);
    }
}
