/*
 * An activity task that shows the action dialog on any activity except the launcher, integration
 * and join-by-URL screens. It stays in the current process and allows just one instance.
 */
package com.belrozo.videobox;

import com.belrozo.videobox.dialog.ActionDialogHelper;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.model.ActivityTask;

public class DefaultActionTask extends ActivityTask {

    @Override
    public boolean isOtherProcessSupported() {
        return false;
    }

    @Override
    public boolean isMultipleInstancesAllowed() {
        return false;
    }

    public DefaultActionTask(String name) {
        super(name);
    }

    @Override
    public boolean isValidActivity(String activityName) {
        return (LauncherActivity.class.getName().equals(activityName) || IntegrationActivity.class.getName().equals(activityName) || JoinByURLActivity.class.getName().equals(activityName)) ? false : true;
    }

    @Override
    public void run(ZMActivity activity) {
        // A null activity makes the run a no-op, so no dialog appears.
        if (activity != null) {
            ActionDialogHelper.show(activity);
        }
    }
}
