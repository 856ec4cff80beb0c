/*
 * An activity task that shows a sign-in dialog and, if the user confirms, starts a web login with
 * the parameters given at construction. The sign service, found through ModuleLocator, supplies a
 * LoginApp that is prepared and has its login state set before the web login begins. The task
 * skips the launcher, integration, join-by-URL and welcome screens, stays in the current process
 * and allows just one instance.
 */
package com.belrozo.videobox;

import android.content.DialogInterface;

import com.belrozo.videobox.login.model.WebLoginHelper;
import com.belrozo.videobox.ptapp.PTAppProtos;

import us.zoom.module.api.sign.IZmSignService;
import us.zoom.module.api.sign.LoginApp;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.dialog.ZMAlertDialog;
import us.zoom.uicommon.model.ActivityTask;
import us.zoom.videomeetings.R;

public class GovSignInTask extends ActivityTask {
    private PTAppProtos.WebLaunchedToLoginParam loginParam;

    /**
     * The sign service or its LoginApp may be absent. In that case each LoginApp step is skipped,
     * but the web login still starts.
     */
    private void performLogin() {
        IZmSignService signService = (IZmSignService) ModuleLocator.getService(IZmSignService.class);
        LoginApp loginApp = null;
        if (signService != null) {
            loginApp = signService.getLoginApp();
        }
        // For snsType 101 prepareLogin is skipped. Any other type prepares the LoginApp when it is
        // present.
        if (loginParam.getSnsType() == 101) {
            loginParam.getSsoVanityURL();
        } else if (loginApp != null) {
            loginApp.prepareLogin();
        }
        if (loginApp != null) {
            loginApp.updateLoginState(0);
        }
        WebLoginHelper.startLogin(loginParam);
    }

    @Override
    public boolean isOtherProcessSupported() {
        return false;
    }

    @Override
    public boolean isMultipleInstancesAllowed() {
        return false;
    }

    public GovSignInTask(String name, PTAppProtos.WebLaunchedToLoginParam webLaunchedToLoginParam) {
        super(name);
        this.loginParam = webLaunchedToLoginParam;
    }

    @Override
    public boolean isValidActivity(String activityName) {
        return (LauncherActivity.class.getName().equals(activityName) || IntegrationActivity.class.getName().equals(activityName) || JoinByURLActivity.class.getName().equals(activityName) || WelcomeActivity.class.getName().equals(activityName)) ? false : true;
    }

    @Override
    public void run(ZMActivity activity) {
        if (activity != null) {
            showGovSignInDialog(activity);
        }
    }

    private void showGovSignInDialog(ZMActivity activity) {
        // Confirming calls performLogin, while cancelling only dismisses the dialog.
        ZMAlertDialog dialog = new ZMAlertDialog.Builder(activity).setTitle(R.string.zm_sign_in_gov_title_130953).setMessage(R.string.zm_sign_in_gov_msg_130953).setPositiveButton(R.string.zm_login_to_start_conf, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                GovSignInTask.this.performLogin();
            }
        }).setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        }).create();
        // Back press closes the dialog, but touching outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
