/*
 * Shows a confirm dialog asking the local user to start meeting questions, and possibly all AI
 * features, after a participant sends a start request. prepareContent reads the request dialog
 * info from the helper and picks the title, an optional description and the positive label from
 * the meeting state. createDialog builds three buttons: one replies to this request, one refuses
 * all requests, and one accepts and starts features. updateDialog repeats the preparation for a
 * newer request and rewrites the open dialog.
 */
package us.zoom.aicplus.conf.dialog.receive;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.helper.ConfHelper;

import us.zoom.aicplus.conf.data.AicDialogFragmentType;
import us.zoom.aicplus.conf.dialog.AicBaseDialogFragment;
import us.zoom.aicplus.conf.dialog.internal.AicDialogHelper;
import us.zoom.aicplus.conf.mgr.AicDialogFactory.ConfirmDialogSpec;
import us.zoom.aicplus.conf.mgr.AicManager;
import us.zoom.aicplus.conf.utils.AicConfUtils;
import us.zoom.component.sdk.meetingsdk.MeetingSdkConstants;
import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingComponentApi;
import us.zoom.component.sdk.meetingsdk.utils.ConfInfoBundleUtils;
import us.zoom.libtools.utils.StringUtil;
import us.zoom.uicommon.dialog.ZmConfirmDialog;
import us.zoom.videomeetings.R;

public class RequestToStartQueryDialog extends AicBaseDialogFragment {
    /**
     * Request id to answer. It can be null because showDialog stores it unchecked, so the handlers
     * pass it through safeString.
     */
    private String reqId;
    private long sendId;
    private String description;
    private int titleRes;
    private int buttonRes;
    /**
     * Set by prepareContent; when true, the Start button also starts meeting summary.
     */
    private boolean aiFeatureEnabled = false;
    /**
     * Recommended query setting id taken from the request info; it is applied when Start is
     * clicked.
     */
    private int querySettingId;

    public static void showDialog(@NonNull FragmentManager fragmentManager,
                                  @NonNull MeetingComponentApi confInfo, String reqId,
                                  long sendId) {
        Bundle bundle = new Bundle();
        ConfInfoBundleUtils.putConfInfo(bundle, "conf_info", confInfo);
        bundle.putString("req_id", reqId);
        bundle.putLong("send_id", sendId);
        RequestToStartQueryDialog dialog = new RequestToStartQueryDialog();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, RequestToStartQueryDialog.class.getName());
    }

    @Override
    protected AicDialogFragmentType getDialogType() {
        return AicDialogFragmentType.ZmAicReceiveRequestToStartQueryDialogFragment;
    }

    /**
     * 标题、状态、按钮
     */
    protected boolean prepareContent() {
        // Returns false when there is no conference or no request dialog info. createDialog then
        // shows the empty dialog, and updateDialog leaves the open dialog as it is.
        if (confInfo == null) {
            return false;
        }
        ConfAppProtos.RequestToStartAICompanionConfirmDialogInfo info
            = AicDialogHelper.from(MeetingSdkConstants.INSTANCE).getRequestToStartDialogInfo(confInfo);

        if (info == null) {
            return false;
        }

        querySettingId = info.getRecommandQuerySettingId();

        /**说明文本*/
        final boolean isMeeting = ConfHelper.isSummaryStarted();
        aiFeatureEnabled = AicConfUtils.isAllFeaturesRequested(confInfo);
        final boolean isLeaderAICompanion = ConfHelper.isOriginalHost();
        // The description is set only when the helper doesn't ask to hide it, choosing the
        // original-host or normal-host text. Otherwise it is cleared to null, and the dialog then
        // has no message.
        description = null;
        boolean isNormalOwner =
            !AicDialogHelper.from(MeetingSdkConstants.INSTANCE).shouldHideRequestDescription(confInfo);
        if (isNormalOwner) {
            description = isLeaderAICompanion
                ? info.getDescriptionForOriginalHost()
                : info.getDescriptionForNormalHost();
        }

        /**按钮*/
        buttonRes = R.string.zm_btn_start;

        // When all features are requested and summary has not started, the dialog uses the
        // turn-on-features title and the aic Start label. Any other case asks only about questions
        // and uses the generic Start label. Webinars get their own title in both cases.
        if (aiFeatureEnabled && !isMeeting) {
            titleRes = ConfHelper.isWebinar()
                ? R.string.zm_aic_plus_webinar_ask_start_ai_features_793510 :
                R.string.zm_aic_plus_receive_turn_on_features_title_806694;
            buttonRes = R.string.zm_aic_plus_start_806694;
        } else {
            titleRes = ConfHelper.isWebinar()
                ? R.string.zm_aic_plus_webinar_ask_start_questions_793510 :
                R.string.zm_aic_plus_receive_start_meeting_query_title_806694;
        }

        return true;
    }

    @Override protected Dialog createDialog(Bundle savedInstanceState) {
        boolean isBuildResult = prepareContent();
        if (!isBuildResult) {
            return createEmptyDialog();
        }
        if (confInfo == null) {
            return createEmptyDialog();
        }
        ConfirmDialogSpec.Builder builder = new ConfirmDialogSpec.Builder()
            .setTitleRes(titleRes);
        // A null description just leaves the message out; the dialog still builds.
        if (description != null) {
            builder.setMessage(description);
        }
        // Deny answers only this request, with false. Deny all first turns off start requests
        // through the helper, then sends the false reply directly through the start-request API.
        Dialog dialog = builder.setShowNeutralButton(true)
            .setNeutralButton(new ConfirmDialogSpec.ActionButton(true, R.string.zm_btn_deny_recording_460872,
                () -> AicDialogHelper.from(MeetingSdkConstants.INSTANCE)
                    .replyStartRequest(confInfo, StringUtil.safeString(reqId), sendId, false)))
            .setNegativeButton(new ConfirmDialogSpec.ActionButton(true, R.string.zm_aic_plus_deny_all_806694,
                () -> {
                    MeetingSdkConstants sdk = MeetingSdkConstants.INSTANCE;
                    AicDialogHelper.from(sdk).setStartRequestAllowed(confInfo, false);
                    sdk.getApiProvider().getRequestApi().getStartRequestApi()
                        .sendStartRequestReply(confInfo, StringUtil.safeString(reqId), sendId, false);
                }))
            .setPositiveButton(new ConfirmDialogSpec.ActionButton(true, buttonRes,
                () -> {
                    // Start replies true, starts meeting questions and applies the recommended
                    // setting. Summary is also started only when aiFeatureEnabled is true; for
                    // example, false leaves summary off.
                    AicDialogHelper.from(MeetingSdkConstants.INSTANCE)
                        .replyStartRequest(confInfo, StringUtil.safeString(reqId), sendId, true);
                    AicManager.getInstance().startMeetingQuery(confInfo);
                    ConfHelper.applyQuerySetting(querySettingId);
                    if (!aiFeatureEnabled) {
                        return;
                    }
                    AicManager.getInstance().startMeetingSummary(confInfo);
                }))
            .build().create(getActivity());
        return dialog == null ? createEmptyDialog() : dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Restores what showDialog stored; a missing req_id reads as null and a missing
            // send_id as 0.
            confInfo = ConfInfoBundleUtils.getConfInfo(args, "conf_info");
            reqId = args.getString("req_id");
            sendId = args.getLong("send_id");
        }
    }

    /**
     * 更新对话框
     */
    public void updateDialog(@NonNull MeetingComponentApi confInfo,
                             String reqId, long sendId
    ) {
        this.confInfo = confInfo;
        this.reqId = reqId;
        this.sendId = sendId;
        // A failed preparation returns before the open dialog is touched.
        boolean isBuildResult = prepareContent();
        if (!isBuildResult) {
            return;
        }
        Dialog dialog = getDialog();
        if (!(dialog instanceof ZmConfirmDialog)) {
            return;
        }
        // 更新标题
        // 更新内容
        Context context = getActivity();
        if (context == null) {
            return;
        }
        ZmConfirmDialog confirmDialog = (ZmConfirmDialog) dialog;
        // The title is resolved from titleRes here because the dialog was built with a resource id
        // rather than a string.
        confirmDialog.setTitleText(context.getString(titleRes));
        if (description != null) {
            confirmDialog.setMessageText(description);
        } else {
            confirmDialog.setMessageText("");
        }

        // Button -1 gets buttonRes, the label the positive button was built with, so it switches
        // between the two Start labels.
        TextView actionDeny = confirmDialog.getButtonView(-1);
        if (actionDeny != null) {
            actionDeny.setText(context.getString(buttonRes));
        }
    }


}
