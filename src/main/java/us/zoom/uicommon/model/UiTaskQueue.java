/*
 * Runs queued screen work (ActivityTask) on the main thread, on the front screen when it is a
 * resumed ZMActivity the task accepts; otherwise the task waits, oldest first, until such a screen
 * resumes. All of the app runs in this one process, so every task runs here.
 */
package us.zoom.uicommon.model;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * All reads and changes of mPending and mWatching happen in code posted to mHandler, so they run
 * on the main thread and need no lock.
 */
public class UiTaskQueue {

    private static final UiTaskQueue sInstance = new UiTaskQueue();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Waiting tasks are kept in the order they were added, and each one leaves the list just
     * before it runs.
     */
    private final List<ActivityTask> mPending = new ArrayList<>();
    /**
     * This stays false while no application instance exists, so a later addTask tries the
     * registration again.
     */
    private boolean mWatching;

    @NonNull
    public static UiTaskQueue getInstance() {
        return sInstance;
    }

    public void addTask(@NonNull ActivityTask task) {
        // The work is posted even when the caller is already on the main thread, so addTask may be
        // called on any thread.
        mHandler.post(() -> {
            // Duplicates are checked only against waiting tasks: a second task named X is dropped
            // while the first X still waits, but it is queued once the first has run.
            if (!task.isMultipleInstancesAllowed()) {
                for (ActivityTask pending : mPending) {
                    if (pending.getName().equals(task.getName())) {
                        return;
                    }
                }
            }
            mPending.add(task);
            // Registration comes before the attempt to run, so a task that finds no fitting screen
            // now still runs when a matching screen resumes later.
            watchScreens();
            runPending(ZMActivity.getFrontActivity());
        });
    }

    private void runPending(@Nullable ZMActivity activity) {
        if (activity == null || !activity.isActive()) {
            return;
        }
        String name = activity.getClass().getName();
        Iterator<ActivityTask> it = mPending.iterator();
        // Matching tasks are taken out of the list in the first loop and run in the second, so no
        // task runs while the list is being iterated.
        List<ActivityTask> ready = new ArrayList<>();
        while (it.hasNext()) {
            ActivityTask task = it.next();
            if (task.isValidActivity(name)) {
                it.remove();
                ready.add(task);
            }
        }
        for (ActivityTask task : ready) {
            task.run(activity);
        }
    }

    /** Runs waiting tasks when a screen resumes. */
    private void watchScreens() {
        ZmBaseApplication app = ZmBaseApplication.getInstance();
        if (mWatching || app == null) {
            return;
        }
        mWatching = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if (activity instanceof ZMActivity) {
                    // This is posted, so the queue is checked after the resume callback returns
                    // rather than inside it.
                    mHandler.post(() -> runPending((ZMActivity) activity));
                }
            }

            // Only a resume can make a waiting task runnable, so the other lifecycle events do
            // nothing.
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }
}
