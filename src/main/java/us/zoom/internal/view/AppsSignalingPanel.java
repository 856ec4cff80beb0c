/*
 * Drives a static, single-activity flow that fetches the meeting app list and then shows it. start
 * remembers the activity weakly, registers a listener once, requests the list and shows a waiting
 * dialog until the result arrives. The result is posted to the main thread, where the list is
 * parsed and either the app list dialog or a failure alert is shown. stop removes the listener and
 * dismisses every dialog the flow may have opened. All state is static, so a new start replaces
 * the previously tracked activity.
 */
package us.zoom.internal.view;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belrozo.videobox.confapp.CmmConfAppMgr;
import com.belrozo.videobox.conference.helper.ConfAppHelper;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.conference.ui.dialog.AppUsersBottomSheet;
import com.belrozo.videobox.sdk.SdkListenerManager;

import java.lang.ref.WeakReference;

import us.zoom.core.helper.ZmLog;
import us.zoom.uicommon.dialog.ZMAlertDialog;
import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.uicommon.fragment.WaitingDialog;
import us.zoom.videomeetings.R;

public class AppsSignalingPanel {
    public static final String WAITING_DIALOG_TAG =
            "ZmAppsSignalingPanel_WaitingDialog";
    private static final String TAG = "ZmAppsSignalingPanel";
    /**
     * Held weakly so the static field doesn't keep a finished activity alive. Every UI step
     * rechecks it and clears it once the activity is gone.
     */
    @Nullable
    private static WeakReference<FragmentActivity> activityRef;

    /**
     * Bound to the main looper so that result handling runs on the UI thread, where the fragment
     * transactions happen.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    public static final String USERS_BOTTOM_SHEET_TAG = "ZmAppUsersBottomSheet";
    private static SdkListenerManager.Listener confAppListener;

    /**
     * 请求会议应用列表并显示等待框
     *
     * @param activity
     * @return 获取不到 CmmConfAppMgr 时返回 false
     */
    public static boolean start(@NonNull FragmentActivity activity) {
        CmmConfAppMgr appMgr = ConfInstManager.getInstance().getDefaultConfInst().getConfAppMgr();
        if (appMgr == null) {
            return false;
        }
        activityRef = new WeakReference<>(activity);

        // The listener is created once and reused, so stop removes the same object that start
        // added.
        if (confAppListener == null) {
            confAppListener = new SdkListenerManager.SimpleListener() {
                @Override
                public void onConfAppListResult(boolean success) {
                    postResult(success);
                }
            };
        }
        SdkListenerManager.getInstance().addListener(confAppListener);

        // When the request is not sent, showResult(true) still parses whatever list is available.
        // It shows that list, or the failure alert if parsing fails.
        if (!appMgr.requestConfAppList()) {
            // 请求未发出，直接显示结果
            showResult(true);
            return true;
        }
        // The dialog is cancelable, but closing it leaves the listener registered, so the result
        // is still shown when it arrives.
        showWaitingDialog();
        return true;
    }

    @Nullable
    private static FragmentActivity getActivity() {
        return (activityRef == null) ? null : activityRef.get();
    }

    /**
     * 移除监听并关闭相关对话框
     */
    public static void stop() {
        // The listener is removed before any activity check, so removal happens even when the
        // activity is already gone.
        SdkListenerManager.getInstance().removeListener(confAppListener);
        if (isActivityGone()) {
            activityRef = null;
            return;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        dismissWaitingDialog();
        AppListDialog.dismiss(fragmentManager);
        BottomSheetDialogFragment usersBottomSheet =
                (AppUsersBottomSheet)fragmentManager.findFragmentByTag(USERS_BOTTOM_SHEET_TAG);
        if (usersBottomSheet != null) {
            usersBottomSheet.dismissAllowingStateLoss();
        }
        activityRef = null;
    }

    /**
     * True when no activity is held, or the held one is finishing or destroyed. Callers then drop
     * the reference and skip all UI work.
     */
    private static boolean isActivityGone() {
        return getActivity() == null || getActivity().isFinishing()
                || getActivity().isDestroyed();
    }

    private static void showWaitingDialog() {
        if (isActivityGone()) {
            activityRef = null;
            return;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        WaitingDialog fragment = WaitingDialog.newInstance(R.string.zm_msg_waiting);
        fragment.setCancelable(true);
        fragment.show(fragmentManager, WAITING_DIALOG_TAG);
    }

    /**
     * Listener callbacks are forwarded through the main-looper handler, so showResult always runs
     * on the main thread.
     */
    private static void postResult(boolean success) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showResult(success);
            }
        });
    }

    private static void dismissWaitingDialog() {
        if (isActivityGone()) {
            activityRef = null;
            return;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        // dismissAllowingStateLoss lets the dismissal go through even after the activity has saved
        // its state.
        DialogFragment fragment = (FragmentShowChecker) fragmentManager.findFragmentByTag(WAITING_DIALOG_TAG);
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
        }
    }

    private static void showResult(boolean success) {
        if (isActivityGone()) {
            activityRef = null;
            return;
        }
        // A reported success still counts as failure unless the app manager exists and the list
        // parses. For example, success true with a null manager shows the alert.
        if (success) {
            // 没有 CmmConfAppMgr 时按失败处理
            CmmConfAppMgr appKit = ConfInstManager.getInstance().getDefaultConfInst().getConfAppMgr();
            success = (appKit != null) && ConfAppHelper.parseConfAppList(false);
            ZmLog.info(TAG, "Performance, data parse");
        }
        // The waiting dialog is closed before either outcome is shown.
        dismissWaitingDialog();
        if (success) {
            AppListDialog.show(getActivity().getSupportFragmentManager());
        } else {
            dismissWaitingDialog();
            // show the load failure dialog
            new ZMAlertDialog.Builder(getActivity())
                    .setMessage(R.string.zm_third_app_notice_load_failed_133459)
                    .setPositiveButton(R.string.zm_btn_ok, null).show();
        }
    }
}
