/*
 * A piece of screen work queued on UiTaskQueue and run on a live screen (a resumed ZMActivity)
 * the task accepts. By default a task accepts any screen, may run in another process and may be
 * queued more than once; a task that allows one instance is skipped while another of its name
 * waits.
 */
package us.zoom.uicommon.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;

public abstract class ActivityTask {

    @NonNull
    private final String mName;

    protected ActivityTask() {
        mName = getClass().getName();
    }

    protected ActivityTask(@Nullable String name) {
        mName = name == null ? getClass().getName() : name;
    }

    @NonNull
    public String getName() {
        return mName;
    }

    public boolean isOtherProcessSupported() {
        return true;
    }

    public boolean isMultipleInstancesAllowed() {
        return true;
    }

    /** Whether the task may run on the screen of this class name. */
    public boolean isValidActivity(String activityName) {
        return true;
    }

    public abstract void run(ZMActivity activity);
}
