/*
 * Turns conference UI commands about leaving companion mode into queued activity tasks, and shows
 * the related confirmation dialogs and tips. handleUICommand routes a received leave request (a
 * node id) to RequestCompanionModeTask, which opens the participant-list switch dialog. It routes
 * a received response to ResponseCompanionModeTask, which shows a short tip with the responder's
 * name. DialogWrapper builds every dialog from a DialogParams and keeps static state, a count of
 * shown dialogs and a per-type shown flag, so one dialog type is not stacked twice.
 * SwitchSceneAction asks the activity's scene view model to refresh after companion mode changes.
 */
package com.belrozo.videobox.conference.viewmodel.model;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.model.message.ZmConfUICmd;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.conference.multiinst.companionmode.ZmCompanionModeMgr;
import com.belrozo.videobox.conference.ui.tip.ZmCompanionModeTip;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.model.ui.ZmTipInfo;
import com.belrozo.videobox.view.tips.TipType;

import java.util.HashMap;
import java.util.Map;

import us.zoom.core.helper.ZmLog;
import us.zoom.libtools.utils.ErrorReportUtils;
import us.zoom.libtools.utils.StringUtil;
import us.zoom.switchscene.data.RefreshSceneReason;
import us.zoom.switchscene.helper.SwitchSceneHelper;
import us.zoom.switchscene.ui.intent.RefreshSceneIntent;
import us.zoom.switchscene.viewmodel.SwitchSceneViewModel;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.dialog.ZMAlertDialog;
import us.zoom.uicommon.model.ActivityTask;
import us.zoom.uicommon.model.UiTaskQueue;
import us.zoom.videomeetings.R;

/**
 * 多并发下的 Companion Mode
 * 请求/响应/提示UI。
 */
public class ZmCompanionModeMultiInstModel extends ZmBaseConfModel {

    public ZmCompanionModeMultiInstModel(ZmBaseConfViewModel model) {
        super(model);
    }

    @Override
    protected String getTag() {
        return "ZmCompanionModeMultiViewModel";
    }

    @SuppressWarnings({"unchecked", "EnhancedSwitchMigration"})
    @Override
    public <T> boolean handleUICommand(ZmConfUICmd<T> cmd, T data) {
        // The base model gets the first chance, and if it consumes the command this model does
        // nothing.
        if (super.handleUICommand(cmd, data)) {
            return true;
        }

        ZmLog.info(getTag(), "handleUICommand type = %s", cmd.toString());
        ZmConfUICmdType type = cmd.getCmdInfo().getType();
        // The conference instance index travels with the command so the tasks answer, or look up
        // users, in the right concurrent meeting.
        final int instanceIndex = cmd.getCmdInfo().getConfInstType();
        // Both companion mode commands return true even when the payload has the wrong type, so
        // such a command is consumed and dropped.
        if (type == ZmConfUICmdType.ON_LEAVE_COMPANION_MODE_REQ_REVEIVED) {
            if (data instanceof Long) {
                // Queued as an ActivityTask, whose run later receives the activity used to show
                // the dialog.
                UiTaskQueue.getInstance().addTask(new RequestCompanionModeTask(instanceIndex, (Long) data));
            }
            return true;
        } else if (type == ZmConfUICmdType.ON_LEAVE_COMPANION_MODE_RSP_REVEIVED) {
            if (data instanceof ZmCompanionModeMgr.LeaveRequest.Response) {
                UiTaskQueue.getInstance().addTask(new ResponseCompanionModeTask(instanceIndex,
                        (ZmCompanionModeMgr.LeaveRequest.Response) data));
            }
            return true;
        }

        // Any other command is left unhandled here.
        return false;
    }

    /**
     * Task for an incoming leave request; it keeps the instance index and node id so the dialog's
     * buttons can pass them back in the answer.
     */
    static class RequestCompanionModeTask extends ActivityTask {

        private final int instanceIndex;
        private final long nodeId;

        RequestCompanionModeTask(int instanceIndex, long nodeId) {
            super("RequestCompanionModeTask");
            this.instanceIndex = instanceIndex;
            this.nodeId = nodeId;
        }

        @Override
        public void run(ZMActivity activity) {
            // A null activity skips the dialog, so this task sends no answer to the request.
            if (activity == null) {
                return;
            }
            DialogWrapper.showPlistSwitchDialog(activity, instanceIndex, nodeId);
        }
    }

    /**
     * Task for a response to a leave request: it shows a tip with the user's name and whether they
     * accepted.
     */
    static class ResponseCompanionModeTask extends ActivityTask {

        private static final String TAG = "ResponseCompanionModeTask";
        private final int instanceIndex;
        private final ZmCompanionModeMgr.LeaveRequest.Response response;

        public ResponseCompanionModeTask(int instanceIndex, ZmCompanionModeMgr.LeaveRequest.Response response) {
            this.instanceIndex = instanceIndex;
            this.response = response;
        }

        @Override
        public void run(ZMActivity activity) {
            if (activity == null) {
                return;
            }
            // The user is looked up by id in the instance the response came from; an unknown user
            // yields an empty name.
            CmmUser user = ConfInstManager.getInstance().getConfInst(instanceIndex).getUserById(response.getUserId());
            boolean companionMode = response.isAccepted();
            String username = user != null ? user.getScreenName() : "";
            // No tip is shown without a name, because the text would then start with a bare
            // status.
            if (StringUtil.isEmptyOrNull(username)) {
                ZmLog.error(TAG, "username is null");
                return;
            }

            // The accepted flag picks both the status string and the icon; for example, accepted
            // true gives the ok icon and the name followed by the ok text.
            String status = companionMode
                    ? activity.getResources().getString(R.string.zm_ze_companion_mode_plist_ok_stream_tip_540908)
                    : activity.getResources().getString(R.string.zm_ze_companion_mode_plist_decline_stream_tip_540908);
            ZmTipInfo tip = new ZmTipInfo.Builder(TipType.TIP_ZE_COMPANION_MODE_PLIST.name())
                    .setIconRes(companionMode ? R.drawable.zm_ze_companion_mode_ok : R.drawable.zm_ze_companion_mode_decline)
                    .setText(username + " " + status)
                    .setDuration(3)
                    .build();
            ZmCompanionModeTip.show(activity.getSupportFragmentManager(), tip);
        }
    }

    /**
     * Requests a scene refresh from the activity's switch-scene view model, giving the
     * companion-mode-changed reason.
     */
    public static class SwitchSceneAction {

        private static final String TAG = "SwitchScene";

        public static void execute(FragmentActivity activity) {
            if (activity == null) {
                ZmLog.error(TAG, "execute => activity is null");
                return;
            }

            RefreshSceneIntent intent = new RefreshSceneIntent(RefreshSceneReason.OnComponionModeChanged);
            SwitchSceneViewModel sceneViewModel = SwitchSceneHelper.getViewModel(activity);
            // A missing view model is reported rather than thrown, and then no refresh happens.
            if (sceneViewModel == null) {
                ErrorReportUtils.report("leave companion mode=> sceneViewModel is null");
                return;
            }
            sceneViewModel.sendUiIntent(intent);
        }
    }


    /**
     * Every public method builds a DialogParams and passes it to showDialog, which owns the shared
     * state below.
     */
    public static class DialogWrapper {

        /**
         * Number of dialogs on screen: it rises when a dialog shows and falls when one is
         * destroyed, and it is checked only for dialogs that are not force-shown.
         */
        public volatile static int activeDialogCount = 0;
        /**
         * Per-type flag that is set true right after show and false on destroy, which blocks a
         * second dialog of the same type while one exists.
         */
        public volatile static Map<DialogType, Boolean> dialogShownMap = new HashMap<>();

        public static void showPlistSwitchDialog(Context context, int instanceIndex, long nodeId) {
            // When no confirmation is required, nothing is shown and no answer is sent from here.
            if (ZmCompanionModeMgr.shouldConfirmSwitch()) {
                // Not cancelable and not closed by outside touch, so the user must pick a button.
                // Cancel answers the requester with false; Switch confirms locally and then
                // answers true, for the same instance and node.
                DialogParams params = new DialogParams(DialogType.PLIST_SWITCH)
                        .setContentRes(R.string.zm_ze_companion_mode_plis_switch_dlg_content_540908)
                        .setNegativeTextRes(R.string.zm_btn_cancel)
                        .setPositiveTextRes(R.string.zm_ze_companion_mode_dlg_switch_ok_522007)
                        .setForceShow(true)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setNegativeListener((dialog, which) ->
                                ZmCompanionModeMgr.LeaveRequest.respond(instanceIndex, false, nodeId))
                        .setPositiveListener((dialog, which) -> {
                            ZmCompanionModeMgr.confirmSwitch();
                            ZmCompanionModeMgr.LeaveRequest.respond(instanceIndex, true, nodeId);
                        });
                showDialog(context, params);
            }
        }

        /**
         * From the toolbar: when confirmation is needed, the positive button confirms and Cancel
         * does nothing; otherwise the switch happens at once with no dialog.
         */
        public static void showToolbarSwitchDialog(Context context) {
            if (ZmCompanionModeMgr.shouldConfirmSwitch()) {
                DialogParams params = new DialogParams(DialogType.TOOLBAR_SWITCH)
                        .setTitleRes(R.string.zm_ze_companion_mode_dlg_switch_title_522007)
                        .setContentRes(R.string.zm_ze_companion_mode_dlg_switch_content_522007)
                        .setNegativeTextRes(R.string.zm_btn_cancel)
                        .setPositiveTextRes(R.string.zm_ze_companion_mode_dlg_switch_ok_522007)
                        .setForceShow(true)
                        .setPositiveListener((dialog, which) -> ZmCompanionModeMgr.confirmSwitch());
                showDialog(context, params);
            } else {
                ZmCompanionModeMgr.switchDirectly();
            }
        }

        /**
         * Same flow as the toolbar dialog, but the positive button confirms joining the meeting.
         * It shares the toolbar dialog type, so it cannot show while a toolbar switch dialog is
         * up, and the reverse also holds.
         */
        public static void showTurnOnReminder(Context context) {
            if (ZmCompanionModeMgr.shouldConfirmSwitch()) {
                DialogParams params = new DialogParams(DialogType.TOOLBAR_SWITCH)
                        .setTitleRes(R.string.companion_mode_turn_on_587498)
                        .setContentRes(R.string.companion_mode_reminding_587498)
                        .setNegativeTextRes(R.string.zm_btn_cancel)
                        .setPositiveTextRes(R.string.zm_btn_join_meeting)
                        .setForceShow(true)
                        .setPositiveListener((dialog, which) -> ZmCompanionModeMgr.confirmJoinMeeting());
                showDialog(context, params);
            } else {
                ZmCompanionModeMgr.switchDirectly();
            }
        }

        /**
         * Shown without any shouldConfirmSwitch check, unless an ASL dialog is already up; the
         * positive button confirms the switch.
         */
        public static void showAslSwitchDialog(Context context) {
            DialogParams params = new DialogParams(DialogType.ASL_SWITCH)
                    .setTitleRes(R.string.zm_ze_companion_mode_asl_title_534617)
                    .setContentRes(R.string.zm_ze_companion_mode_asl_content_534617)
                    .setNegativeTextRes(R.string.zm_btn_cancel)
                    .setPositiveTextRes(R.string.zm_btn_confirm_19898)
                    .setForceShow(true)
                    .setPositiveListener((dialog, which) -> ZmCompanionModeMgr.confirmSwitch());
            showDialog(context, params);
        }

        /**
         * The class-level lock makes checking the shown flag and later setting it one step for all
         * callers of this method.
         */
        private synchronized static void showDialog(Context context, DialogParams params) {
            // Skips the dialog when one of this type is already shown, or when it is not
            // force-shown and another is active. Every caller here sets forceShow, so only the
            // type check applies to them.
            if (Boolean.TRUE.equals(dialogShownMap.get(params.type))
                            || (!params.forceShow && activeDialogCount > 0)) {
                return;
            }
            // One-element array so the button lambdas can record a click for the dismiss listener,
            // which also fires when the dialog closes.
            final boolean[] dismissHandled = {false};
            ZMAlertDialog dialog = new ZMAlertDialog.Builder(context)
                    .setTheme(R.style.ZMDialog_Material_RoundRect)
                    .setTitle(params.titleRes)
                    .setMessage(params.contentRes)
                    .setNegativeButton(params.negativeTextRes, (dialog2, which) -> {
                        dismissHandled[0] = true;
                        if (params.negativeListener != null) {
                            params.negativeListener.onClick(dialog2, which);
                        }
                    })
                    .setPositiveButton(params.positiveTextRes, (dialog2, which) -> {
                        dismissHandled[0] = true;
                        if (params.positiveListener != null) {
                            params.positiveListener.onClick(dialog2, which);
                        }
                    })
                    // 未点击按钮而关闭时，按取消处理
                    .setOnDismissListener(dialog2 -> {
                        // The flag stops a button press from being reported twice, once by the
                        // button and again here on dismiss.
                        if (!dismissHandled[0]) {
                            if (params.negativeListener != null) {
                                params.negativeListener.onClick(dialog2, DialogInterface.BUTTON_NEGATIVE);
                            }
                        }
                    })
                    .setOnDestroyListener(new ZMAlertDialog.OnDestroyListener() {
                               @Override
                               public void onDestroy() {
                                   // Destroy, not dismiss, clears the state, so the count and the
                                   // flag stay set until the dialog is torn down.
                                   activeDialogCount--;
                                   dialogShownMap.put(params.type, false);
                               }
                           }
                    )
                    .setCancelable(params.cancelable)
                    .setVerticalButtons(true)
                    .create();

            dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside);
            // The count rises only when the dialog actually appears, while the type flag is set
            // right after show() below.
            dialog.setOnShowListener(dialog2 -> activeDialogCount++);
            dialog.show();
            dialogShownMap.put(params.type, true);
        }

        /**
         * Keys of the shown map; dialogs given the same type block each other.
         */
        enum DialogType {
            TOOLBAR_SWITCH,
            PLIST_SWITCH,
            ASL_SWITCH,
        }

        /**
         * Settings for one dialog, filled by chained setters that return this. Resource ids
         * default to 0, and the dialog is cancelable and not forced unless set.
         */
        static class DialogParams {

            DialogType type;

            int titleRes = 0;
            int contentRes = 0;

            int positiveTextRes = 0;
            int negativeTextRes = 0;

            DialogInterface.OnClickListener positiveListener;
            /**
             * Either listener may stay null; the matching button then only closes the dialog.
             */
            DialogInterface.OnClickListener negativeListener;

            boolean cancelable = true;
            boolean canceledOnTouchOutside = true;
            boolean forceShow = false;

            DialogParams(DialogType type) {
                this.type = type;
            }

            DialogParams setContentRes(int contentRes) {
                this.contentRes = contentRes;
                return this;
            }

            DialogParams setNegativeTextRes(int negativeTextRes) {
                this.negativeTextRes = negativeTextRes;
                return this;
            }

            DialogParams setPositiveTextRes(int positiveTextRes) {
                this.positiveTextRes = positiveTextRes;
                return this;
            }

            DialogParams setTitleRes(int titleRes) {
                this.titleRes = titleRes;
                return this;
            }

            DialogParams setCancelable(boolean cancelable) {
                this.cancelable = cancelable;
                return this;
            }

            DialogParams setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
                this.canceledOnTouchOutside = canceledOnTouchOutside;
                return this;
            }

            DialogParams setForceShow(boolean forceShow) {
                this.forceShow = forceShow;
                return this;
            }

            DialogParams setNegativeListener(DialogInterface.OnClickListener negativeListener) {
                this.negativeListener = negativeListener;
                return this;
            }

            DialogParams setPositiveListener(DialogInterface.OnClickListener positiveListener) {
                this.positiveListener = positiveListener;
                return this;
            }
        }
    }
}
