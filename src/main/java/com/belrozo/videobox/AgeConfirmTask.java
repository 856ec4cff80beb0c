/*
 * An activity task that, when run on a welcome or login screen, either opens the age confirmation
 * screen with the stored age info or, if there is none, shows a login dialog through the fragment
 * manager. It runs only in the current process and allows just one instance.
 */
package com.belrozo.videobox;

import android.text.TextUtils;

import com.belrozo.videobox.login.LoginFragmentHelper;
import com.belrozo.videobox.login.ZmSmsLoginActivity;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.model.ActivityTask;

public class AgeConfirmTask extends ActivityTask {
    private String ageInfo;

    public AgeConfirmTask(String name, String ageInfo) {
        super(name);
        this.ageInfo = ageInfo;
    }

    public AgeConfirmTask(String name) {
        super(name);
    }

    @Override
    public boolean isOtherProcessSupported() {
        return false;
    }

    @Override
    public boolean isMultipleInstancesAllowed() {
        return false;
    }

    @Override
    public boolean isValidActivity(String activityName) {
        return WelcomeActivity.class.getName().equals(activityName) || LoginActivity.class.getName().equals(activityName) || ZmSmsLoginActivity.class.getName().equals(activityName);
    }

    @Override
    public void run(ZMActivity activity) {
        if (activity != null) {
            // Null or empty age info, as left by the one-argument constructor, selects the dialog
            // path.
            if (TextUtils.isEmpty(ageInfo)) {
                LoginFragmentHelper.showDialog(activity.getSupportFragmentManager());
            } else {
                ConfirmAgeActivity.show(activity, ageInfo);
            }
        }
    }
}
