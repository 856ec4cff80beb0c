/*
 * Shows a confirm dialog asking the local user to start meeting summary, and possibly all AI
 * features, after a participant's start request. prepareContent fetches the request info, keeps it
 * in info, and chooses the title, description and positive label. That choice depends on whether
 * all features were requested and whether questions have started. createDialog wires Deny, Deny
 * all and Start buttons that answer through ConfHelper, and updateDialog re-prepares for a newer
 * request and rewrites the open dialog.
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
import us.zoom.component.sdk.meetingsdk.MeetingSdkConstants;
import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingComponentApi;
import us.zoom.component.sdk.meetingsdk.utils.ConfInfoBundleUtils;
import us.zoom.uicommon.dialog.ZmConfirmDialog;
import us.zoom.videomeetings.R;

public class RequestToStartSummaryMsgDialog extends AicBaseDialogFragment {
    private String reqId;
    private long sendId;
    private String description;
    private int titleRes;
    private int buttonRes;
    /**
     * All-features flag from the last preparation; when true, Start also starts meeting questions.
     */
    private boolean aiFeatureEnabled = false;
    private int querySettingId; // querySettingId
    /**
     * Request info from the most recent prepareContent call; it is reassigned on every call and is
     * null when the helper has none.
     */
    ConfAppProtos.RequestToStartAICompanionConfirmDialogInfo info;

    /**
     * requestToStartAICompanionConfirmDialog*/
    public static void showDialog(@NonNull FragmentManager fragmentManager,
                                  @NonNull MeetingComponentApi confInfo, String reqId,
                                  long sendId) {
        Bundle bundle = new Bundle();
        ConfInfoBundleUtils.putConfInfo(bundle, "conf_info", confInfo);
        bundle.putString("req_id", reqId);
        bundle.putLong("send_id", sendId);
        RequestToStartSummaryMsgDialog dialog = new RequestToStartSummaryMsgDialog();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, RequestToStartSummaryMsgDialog.class.getName());
    }

    @Override
    protected AicDialogFragmentType getDialogType() {
        return AicDialogFragmentType.ZmAicReceiveRequestToStartSummaryMsgDialogFragment;
    }

    /**
     * 标题、状态、按钮*/
    protected boolean prepareContent() {
        // Fails without a conference, request info or activity; the activity is needed to load the
        // local description string.
        if (confInfo == null) {
            return false;
        }
        info = AicDialogHelper.from(MeetingSdkConstants.INSTANCE).getRequestToStartDialogInfo(confInfo);

        if (info == null) {
            return false;
        }

        Context context = getActivity();
        if (context == null) {
            return false;
        }

        querySettingId = info.getRecommandQuerySettingId();

        /**说明文本*/
        boolean isDistributing = ConfHelper.isQueryStarted();
        aiFeatureEnabled = ConfHelper.hasAllFeaturesRequest();
        final boolean isLeaderAICompanion = ConfHelper.isOriginalHost();

        // description and titleRes are cleared first, so a re-preparation from updateDialog never
        // keeps text chosen for an earlier state.
        description = null;
        titleRes = 0;

        buttonRes = R.string.zm_btn_start;

        // If all features are requested and questions are not yet running, the dialog gets the
        // features title, a host-specific description from info unless it is hidden, and the aic
        // Start label. Otherwise it gets the summary title, a local description only for the
        // original host, and the Start summary label. For example, a normal host in the second
        // branch gets no message.
        if (aiFeatureEnabled && !isDistributing) {
            titleRes = ConfHelper.isWebinar()
                ? R.string.zm_aic_plus_webinar_ask_start_ai_features_793510 :
                R.string.zm_aic_plus_receive_turn_on_features_title_806694;
            boolean isNormalOwner =
                !AicDialogHelper.from(MeetingSdkConstants.INSTANCE).shouldHideRequestDescription(confInfo);
            if (isNormalOwner) {
                description = isLeaderAICompanion
                    ? info.getDescriptionForOriginalHost()
                    : info.getDescriptionForNormalHost();
            }

            buttonRes = R.string.zm_aic_plus_start_806694;
        } else {
            titleRes = ConfHelper.isWebinar()
                ? R.string.zm_aic_plus_webinar_ask_start_summary_793510 :
                R.string.zm_aic_plus_receive_start_meeting_summary_title_806694;
            if (isLeaderAICompanion) {
                description =
                    context.getString(R.string.zm_aic_plus_receive_request_to_start_summary_806694);
            }

            buttonRes = R.string.zm_aic_plus_start_summary_806694;
        }
        return true;
    }

    @Override public Dialog createDialog(Bundle savedInstanceState) {
        boolean isBuildResult = prepareContent();
        if (!isBuildResult) {
            return createEmptyDialog();
        }
        ConfirmDialogSpec.Builder builder = new ConfirmDialogSpec.Builder()
            .setTitleRes(titleRes);
        // The message is optional; with a null description the dialog shows only the title and
        // buttons.
        if (description != null) {
            builder.setMessage(description);
        }
        Dialog dialog = builder.setShowNeutralButton(true)
            .setNeutralButton(new ConfirmDialogSpec.ActionButton(true, R.string.zm_btn_deny_recording_460872,
                () -> {
                    // Each reply is skipped when reqId is null, because respondToStartRequest
                    // receives it directly.
                    if (reqId != null) {
                        ConfHelper.respondToStartRequest(reqId, sendId, true);
                    }
                }))
            .setNegativeButton(new ConfirmDialogSpec.ActionButton(true, R.string.zm_aic_plus_deny_all_806694,
                () -> {
                    // Deny all turns off further start requests through the helper before sending
                    // the same reply as the single Deny button.
                    if (confInfo != null) {
                        AicDialogHelper.from(MeetingSdkConstants.INSTANCE)
                            .setStartRequestAllowed(confInfo, false);
                    }
                    if (reqId != null) {
                        ConfHelper.respondToStartRequest(reqId, sendId, true);
                    }
                }))
            .setPositiveButton(new ConfirmDialogSpec.ActionButton(true, buttonRes,
                () -> {
                    // Start sends its reply, then starts summary. Questions and the recommended
                    // setting follow only when aiFeatureEnabled is true, the reverse of the order
                    // used in the questions dialog.
                    if (reqId != null) {
                        ConfHelper.respondToStartRequest(reqId, sendId, false);
                    }
                    if (confInfo != null) {
                        AicManager.getInstance().startMeetingSummary(confInfo);
                        if (!aiFeatureEnabled) {
                            return;
                        }
                        AicManager.getInstance().startMeetingQuery(confInfo);
                        ConfHelper.applyQuerySetting(querySettingId);
                    }
                }))
            .build().create(getActivity());
        return dialog == null ? createEmptyDialog() : dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Restores showDialog's arguments; missing values read as null and 0.
            confInfo = ConfInfoBundleUtils.getConfInfo(args, "conf_info");
            reqId = args.getString("req_id");
            sendId = args.getLong("send_id");

        }
    }

    /**
    * 更新对话框*/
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
        // The title is resolved from titleRes again because the builder took a resource id.
        confirmDialog.setTitleText(context.getString(titleRes));
        if (description != null) {
            confirmDialog.setMessageText(description);
        } else {
            confirmDialog.setMessageText("");
        }

        // Button -1 gets buttonRes, the label the positive button was built with, switching
        // between Start and Start summary.
        TextView actionDeny = confirmDialog.getButtonView(-1);
        if (actionDeny != null) {
            actionDeny.setText(context.getString(buttonRes));
        }
    }
}
