/*
 * Stands in for the AI Companion dialogs' helper on the meeting SDK: what the server told the host
 * (a participant's start request, the free-trial offer, how summary can be enabled: 0/3 not at
 * all, 1 in the meeting, 2 in the web settings at the web setting URL) and what the host answered
 * (start requests allowed or not, enable requests declined).
 */
package us.zoom.aicplus.conf.dialog.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ConfAppProtos;

import java.util.ArrayList;
import java.util.List;

import us.zoom.component.sdk.meetingsdk.MeetingSdkConstants;
import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingComponentApi;

public class AicDialogHelper {

    private static final AicDialogHelper sInstance = new AicDialogHelper();

    @Nullable
    private ConfAppProtos.RequestToStartAICompanionConfirmDialogInfo mRequestInfo;
    private boolean mHideRequestDescription;
    private boolean mStartRequestAllowed = true;
    @Nullable
    private ConfAppProtos.AIFreeTrialInfo mFreeTrialInfo;
    private int mEnableSettingType;
    @Nullable
    private String mWebSettingUrl;
    private final List<Long> mDeclinedEnableRequests = new ArrayList<>();

    @NonNull
    public static AicDialogHelper from(MeetingSdkConstants sdk) {
        return sInstance;
    }

    @Nullable
    public synchronized ConfAppProtos.RequestToStartAICompanionConfirmDialogInfo getRequestToStartDialogInfo(MeetingComponentApi confInfo) {
        return mRequestInfo;
    }

    /** The server's latest start request for the host (null: none). */
    public synchronized void setRequestToStartDialogInfo(@Nullable ConfAppProtos.RequestToStartAICompanionConfirmDialogInfo info) {
        mRequestInfo = info;
    }

    public synchronized boolean shouldHideRequestDescription(MeetingComponentApi confInfo) {
        return mHideRequestDescription;
    }

    public synchronized void setStartRequestAllowed(MeetingComponentApi confInfo, boolean allowed) {
        mStartRequestAllowed = allowed;
    }

    public synchronized boolean isStartRequestAllowed() {
        return mStartRequestAllowed;
    }

    public void replyStartRequest(MeetingComponentApi confInfo, String reqId, long sendId, boolean accept) {
        MeetingSdkConstants.INSTANCE.getApiProvider().getRequestApi().getStartRequestApi()
                .sendStartRequestReply(confInfo, reqId, sendId, accept);
    }

    @Nullable
    public synchronized ConfAppProtos.AIFreeTrialInfo getFreeTrialInfo(MeetingComponentApi confInfo) {
        return mFreeTrialInfo;
    }

    public synchronized int getEnableSettingType(MeetingComponentApi confInfo) {
        return mEnableSettingType;
    }

    public synchronized void setEnableSettingType(int type) {
        mEnableSettingType = type;
    }

    @Nullable
    public synchronized String getWebSettingUrl(MeetingComponentApi confInfo) {
        return mWebSettingUrl;
    }

    public synchronized void setWebSettingUrl(@Nullable String url) {
        mWebSettingUrl = url;
    }

    public synchronized void declineEnableRequest(MeetingComponentApi confInfo, long sendId) {
        mDeclinedEnableRequests.add(sendId);
    }

    @NonNull
    public synchronized List<Long> getDeclinedEnableRequests() {
        return new ArrayList<>(mDeclinedEnableRequests);
    }
}
