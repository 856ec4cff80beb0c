/*
 * The app's background executor for short file and cache work: tasks run in order on one worker
 * thread, off the main thread, each guarded so that a failing task does not stop the next.
 */
package us.zoom.libtools.core;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ZmTaskExecutor");
        thread.setDaemon(true);
        return thread;
    });

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(@NonNull Runnable task) {
        executor.execute(new SafeRunnable(task));
    }
}
