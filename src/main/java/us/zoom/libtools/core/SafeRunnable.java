/*
 * Runs a task so that an exception it throws is logged instead of ending the thread (the main
 * looper included) that runs it.
 */
package us.zoom.libtools.core;

import androidx.annotation.NonNull;

import us.zoom.core.helper.LogHelper;

public class SafeRunnable implements Runnable {

    private static final String TAG = "SafeRunnable";
    private final Runnable task;

    public SafeRunnable(@NonNull Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (RuntimeException e) {
            LogHelper.error(TAG, e, "task failed");
        }
    }
}
