/*
 * Shows a confirm dialog that offers to turn on a free meeting summary, either on the local user's
 * own initiative or in answer to a participant's request. showDialog packs the conference, sender
 * id and request flag into fragment arguments, and onCreate restores them. createDialog calls
 * prepareContent to fill title, description and buttonRes, then wires the buttons. updateDialog
 * re-runs prepareContent on a dialog that is already open and pushes the new text into it. The
 * button handlers read the fields when clicked, so they act on the latest values set by
 * updateDialog.
 */
package us.zoom.aicplus.conf.dialog.receive;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import java.util.ArrayList;

import us.zoom.aicplus.conf.data.AicDialogFragmentType;
import us.zoom.aicplus.conf.dialog.AicBaseDialogFragment;
import us.zoom.aicplus.conf.dialog.internal.AicDialogHelper;
import us.zoom.aicplus.conf.mgr.AicDialogFactory.ConfirmDialogSpec;
import us.zoom.aicplus.conf.mgr.AicManager;
import us.zoom.component.sdk.meetingsdk.MeetingSdkConstants;
import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingComponentApi;
import us.zoom.component.sdk.meetingsdk.utils.ConfInfoBundleUtils;
import us.zoom.libtools.utils.StringUtil;
import us.zoom.libtools.utils.ZmBrowserUtils;
import us.zoom.uicommon.dialog.ZmConfirmDialog;
import us.zoom.videomeetings.R;

public class EnableFreeSummaryDialog extends AicBaseDialogFragment {
    private String title;
    private String description;
    private int buttonRes;
    /**
     * Id of the participant who sent the request; prepareContent looks it up only when fromRequest
     * is true.
     */
    private long sendId;
    /**
     * True when the dialog answers a participant's request. It selects the sender-named title and
     * the Enable label, and it lets the later button decline that request.
     */
    private boolean fromRequest = false;

    /**
     * Arguments go in a Bundle rather than in fields so the fragment manager can restore them when
     * it recreates the fragment; onCreate reads them back under the same keys.
     */
    public static void showDialog(@NonNull FragmentManager fragmentManager,
                                  @NonNull MeetingComponentApi confInfo,
                                  long sendId, boolean fromRequest) {
        Bundle bundle = new Bundle();
        ConfInfoBundleUtils.putConfInfo(bundle, "conf_info", confInfo);
        bundle.putLong("send_id", sendId);
        bundle.putBoolean("from_request", fromRequest);
        EnableFreeSummaryDialog dialog = new EnableFreeSummaryDialog();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, EnableFreeSummaryDialog.class.getName());
    }

    @Override
    protected AicDialogFragmentType getDialogType() {
        return AicDialogFragmentType.ZmAicReceiveEnableFreeSummaryDialogFragment;
    }

    /**
    * @return true->内容准备成功，false->内容准备失败*/
    protected boolean prepareContent() {
        // Fills title, description and buttonRes from the activity, confInfo and the free-trial
        // info. A false return makes createDialog fall back to the empty dialog.
        Context context = getActivity();
        if (context == null) {
            return false;
        }
        if (confInfo == null) {
            return false;
        }
        // The trial info may be null; both the title and description branches then fall back to
        // local strings instead of failing.
        ConfAppProtos.AIFreeTrialInfo aiFreeTrialInfo = AicDialogHelper.from(MeetingSdkConstants.INSTANCE).getFreeTrialInfo(confInfo);
        if (fromRequest) {
            // 入会人联系人Name
            CmmUser user = ConfInstManager.getInstance().getDefaultUserList().getUserById(sendId);
            if (user == null) {
                return false;
            }
            String name = user.getScreenName();
            if (StringUtil.isEmpty(name)) {
                return false;
            }
            title = context.getString(
                R.string.zm_aic_plus_receive_meeting_summary_title_806694, name);
        } else {
            // The server-provided title is used only when it is non-empty; otherwise the local
            // title string is used.
            if (aiFreeTrialInfo != null && !StringUtil.isEmpty(aiFreeTrialInfo.getEnableFeatureTitle())) {
                this.title = aiFreeTrialInfo.getEnableFeatureTitle();
            } else {
                title = context.getString(R.string.zm_aic_plus_enable_free_summary_dlg_title_806694);
            }
        }
        /**description*/
        if (aiFreeTrialInfo != null && !StringUtil.isEmpty(aiFreeTrialInfo.getEnableFeatureDescription())) {
            description = aiFreeTrialInfo.getEnableFeatureDescription();
        } else {
            description = context.getString(R.string.zm_aic_plus_enable_free_summary_dlg_desc_806694);
        }
        /**buttonRes*/
        buttonRes = fromRequest ? R.string.zm_btn_enable_254512 : R.string.zm_try_it_now_806694;
        return true;
    }

    /**
     * Builds the dialog from the prepared fields. A failed preparation, a null title or
     * description, or a null result from the builder all give createEmptyDialog instead.
     */
    @Override protected Dialog createDialog(Bundle savedInstanceState) {
        boolean isBuildResult = prepareContent();
        if (!isBuildResult || description == null || title == null) {
            return createEmptyDialog();
        }
        Dialog dialog = new ConfirmDialogSpec.Builder()
            .setTitle(title)
            .setMessage(description)
            .setNegativeButton(new ConfirmDialogSpec.ActionButton(true, R.string.zm_maybe_later_806694,
                () -> {
                    // Later acts only for request dialogs. It declines the sender's request only
                    // when the current conference instance type is 1 and the local user is a
                    // meeting account admin; in every other case it just closes.
                    if (!fromRequest) {
                        return;
                    }
                    MeetingSdkConstants sdk = MeetingSdkConstants.INSTANCE;
                    if (1
                        != sdk.getApiProvider().getMeetingApi().getConfInstApi().getCurrentConfInst().getConfInstType()) {
                        return;
                    }
                    CmmUser confUser = ZmCmmUserMultiHelper
                        .getInstance().getDefaultInstUserSetting().getMyself();
                    if (confUser == null || !confUser.isMeetingAccountAdmin()) {
                        return;
                    }
                    if (confInfo != null) {
                        AicDialogHelper.from(sdk).declineEnableRequest(confInfo, sendId);
                    }
                }))
            .setPositiveButton(new ConfirmDialogSpec.ActionButton(true, buttonRes,
                () -> {
                    // Only a meeting account admin with a conference acts here. Setting type 0 or
                    // 3 does nothing, type 1 enables query setting 1 and reports the event, and
                    // type 2 opens the web settings page. For example, type 2 with an empty URL
                    // returns without opening anything.
                    CmmUser confUser = ZmCmmUserMultiHelper
                        .getInstance().getDefaultInstUserSetting().getMyself();
                    if (confUser != null && confUser.isMeetingAccountAdmin()
                        && confInfo != null) {
                        MeetingSdkConstants sdk  = MeetingSdkConstants.INSTANCE;
                        int querySettingType = AicDialogHelper.from(sdk).getEnableSettingType(confInfo);
                        if (querySettingType == 0
                            || querySettingType == 3) {
                            return;
                        }
                        if (querySettingType == 1) {
                            ArrayList<Integer> arrays = new ArrayList<>();
                            arrays.add(1);
                            sdk.getApiProvider().getAicApi().getQuerySettingApi().enableQuerySettings(confInfo, arrays);
                            AicManager.getInstance()
                                .reportEvent(
                                    3,
                                    false,
                                    true,
                                    0,
                                        1,
                                    ""
                            );
                        }
                        if (querySettingType == 2) {
                            String link = AicDialogHelper.from(sdk).getWebSettingUrl(confInfo);
                            if (StringUtil.isEmpty(link)) {
                                return;
                            }
                            ZmBrowserUtils.openUrl(getActivity(), link);
                        }
                    }
                }))
            .build().create(getActivity());
        return dialog == null ? createEmptyDialog() : dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Reads the arguments written by showDialog; a missing send_id or from_request reads as
        // Bundle's default, 0 or false.
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            confInfo = ConfInfoBundleUtils.getConfInfo(args, "conf_info");
            sendId = args.getLong("send_id");
            fromRequest = args.getBoolean("from_request");
        }
    }

    /**
    * 更新对话框
    * @param confInfo 会议信息
    * @param sendId SendId
    * @param fromRequest 是否来自请求*/
    public void updateDialog(@NonNull MeetingComponentApi confInfo, long sendId,
                             boolean fromRequest
    ) {
        // Replaces the state and rebuilds the text in place, so an already shown dialog changes
        // its content instead of a second dialog being stacked.
        this.confInfo = confInfo;
        this.sendId = sendId;
        this.fromRequest = fromRequest;
        prepareContent();
        Dialog dialog = getDialog();
        // Any other dialog type, or no dialog, leaves the view untouched even though the fields
        // are already updated.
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
        confirmDialog.setTitleText(title);
        confirmDialog.setMessageText(description);
        // Button -1 receives buttonRes, the same label the positive button was built with, so a
        // change of fromRequest switches between the Enable and Try it now labels.
        TextView actionDeny = confirmDialog.getButtonView(-1);
        if (actionDeny != null) {
            actionDeny.setText(context.getString(buttonRes));
        }
    }
}
