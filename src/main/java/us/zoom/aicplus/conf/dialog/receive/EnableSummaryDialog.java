/*
 * Shows a confirm dialog asking the local user to turn on meeting summary after a participant,
 * identified by sendId, requests it. prepareContent asks the helper for an enable-setting type and
 * derives the sender-named title, the description and the positive label from it. createDialog
 * wires three buttons whose handlers report events and act on the request, and updateDialog
 * re-runs preparation and rewrites the open dialog. querySettingType is stored in a field, so the
 * positive handler uses the value from the latest preparation instead of querying again.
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

public class EnableSummaryDialog extends AicBaseDialogFragment {
    private long sendId;
    private String title;
    private String description;
    private int buttonRes;
    /**
     * Enable-setting type from the last prepareContent call; the positive button branches on it at
     * click time.
     */
    private int querySettingType;

    /**
     * Returns false, which leaves the dialog empty, when there is no activity or conference, when
     * the setting type is 0 or 3, or when the sender can't be found or has no screen name.
     */
    private boolean prepareContent() {
        Context context = getActivity();
        if (context == null || confInfo == null) {
            return false;
        }

        querySettingType = AicDialogHelper.from(MeetingSdkConstants.INSTANCE).getEnableSettingType(confInfo);

        // Types 0 and 3 produce no dialog at all. Only 1 and 2 continue, so the else branch below
        // covers type 2.
        if (querySettingType == 0
            || querySettingType == 3) {
            return false;
        }
        // 入会人联系人Name
        CmmUser user = ConfInstManager.getInstance().getDefaultUserList().getUserById(sendId);
        if (user == null) {
            return false;
        }
        String name = user.getScreenName();
        if (StringUtil.isEmpty(name)) {
            return false;
        }
        /**title*/
        title = context.getString(
            R.string.zm_aic_plus_receive_meeting_summary_title_806694, name);
        /**description*/
        if (querySettingType == 1) {
            // Type 1 enables the feature inside the meeting and uses the Enable label. Type 2
            // sends the user to web settings and uses the Open settings label.
            this.description =
                context.getString(R.string.zm_aic_plus_enable_single_feature_info_806694);
            this.buttonRes = R.string.zm_btn_enable_254512;
        } else {
            this.description =
                context.getString(R.string.zm_aic_plus_enable_summary_in_web_info_806694);
            this.buttonRes = R.string.zm_btn_open_settings_33300;
        }
        return true;
    }

    /**
     * Stores the conference and sender id as arguments so they survive fragment recreation;
     * onCreate restores them.
     */
    public static void showDialog(@NonNull FragmentManager fragmentManager,
                                  @NonNull MeetingComponentApi confInfo,
                                  long sendId) {
        Bundle bundle = new Bundle();
        ConfInfoBundleUtils.putConfInfo(bundle, "conf_info", confInfo);
        bundle.putLong("send_id", sendId);
        EnableSummaryDialog dialog = new EnableSummaryDialog();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, EnableSummaryDialog.class.getName());
    }

    @Override
    protected AicDialogFragmentType getDialogType() {
        return AicDialogFragmentType.ZmAicReceiveEnableSummaryDialogFragment;
    }

    /**
     * Uses the fields prepareContent just set. A false result, a null description or a null
     * conference gives the empty dialog.
     */
    @Override protected Dialog createDialog(Bundle savedInstanceState) {
        boolean isBuildResult = prepareContent();
        if (!isBuildResult || description == null) {
            return createEmptyDialog();
        }
        if (confInfo == null) {
            return createEmptyDialog();
        }
        // Three buttons are shown. Not now only reports an event, while Close reports an event and
        // may also decline the request.
        Dialog dialog = new ConfirmDialogSpec.Builder()
            .setTitle(title)
            .setMessage(description)
            .setShowNeutralButton(true)
            .setNegativeButton(new ConfirmDialogSpec.ActionButton(true, R.string.zm_btn_close,
                () -> {
                    // This event is reported on every Close click, before the checks, so it fires
                    // even when the decline below is skipped.
                    AicManager.getInstance().reportEvent(
                        6,
                        false,
                        false,
                        sendId,
                            1,
                        ""
                    );
                    MeetingSdkConstants sdk = MeetingSdkConstants.INSTANCE;
                    // Declining requires conference instance type 1 and a local user who is a
                    // meeting account admin; otherwise Close only reports.
                    if (1
                        != sdk.getApiProvider().getMeetingApi().getConfInstApi().getCurrentConfInst().getConfInstType()) {
                        return;
                    }
                    CmmUser confUser = ZmCmmUserMultiHelper
                        .getInstance().getDefaultInstUserSetting().getMyself();
                    if (confUser == null) {
                        return;
                    }
                    if (confUser.isMeetingAccountAdmin()) {
                        AicDialogHelper.from(sdk).declineEnableRequest(confInfo, sendId);
                    }
                }))
            .setNeutralButton(new ConfirmDialogSpec.ActionButton(true, R.string.zm_btn_not_now_87408,
                () -> AicManager.getInstance().reportEvent(
                    5,
                        false,
                        false,
                        sendId,
                        1,
                        ""
                )))
            .setPositiveButton(new ConfirmDialogSpec.ActionButton(true, buttonRes,
                () -> {
                    MeetingSdkConstants sdk = MeetingSdkConstants.INSTANCE;
                    // Same gate as Close, but here the report sits inside the admin branch. A
                    // non-admin's click therefore does nothing and reports no event.
                    if (1
                        != sdk.getApiProvider().getMeetingApi().getConfInstApi().getCurrentConfInst().getConfInstType()) {
                        return;
                    }
                    CmmUser confUser = ZmCmmUserMultiHelper
                        .getInstance().getDefaultInstUserSetting().getMyself();
                    if (confUser == null) {
                        return;
                    }
                    if (confUser.isMeetingAccountAdmin()) {
                        AicManager.getInstance().reportEvent(
                            3,
                            false,
                            false,
                            sendId,
                                1,
                            ""
                        );
                        // Type 1 enables query setting 1 in the meeting. Type 2 opens the web
                        // settings URL and returns quietly when the URL is empty.
                        if (querySettingType == 1) {
                            ArrayList<Integer> arrays = new ArrayList<>();
                            arrays.add(1);
                            sdk.getApiProvider().getAicApi().getQuerySettingApi().enableQuerySettings(confInfo, arrays);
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
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            confInfo = ConfInfoBundleUtils.getConfInfo(args, "conf_info");
            // A missing send_id reads as Bundle's default, 0.
            sendId = args.getLong("send_id");
        }
    }


    /**
    * 更新对话框
    * @param confInfo 会议信息
    * @param sendId SendId*/
    public void updateDialog(@NonNull MeetingComponentApi confInfo, long sendId) {
        // Replaces the state, re-prepares, then updates the title, message and positive label in
        // the open dialog. querySettingType is also refreshed, so the next positive click follows
        // the new type.
        this.confInfo = confInfo;
        this.sendId = sendId;
        prepareContent();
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
        confirmDialog.setTitleText(title);
        confirmDialog.setMessageText(description);
        // Button -1 receives buttonRes, matching the label the positive button was built with.
        TextView actionDeny = confirmDialog.getButtonView(-1);
        if (actionDeny != null) {
            actionDeny.setText(context.getString(buttonRes));
        }
    }
}
