/*
 * A posted task that can be taken back. cancel marks it cancelled and asks its remover to take
 * it out of the queue it was put in; a cancelled task that still comes to run does nothing.
 * It runs at most once.
 */
package us.zoom.libtools.core;

import androidx.annotation.NonNull;

public class CancelableTask implements Runnable, Cancelable {

    /** Takes a posted runnable back out of the queue that holds it. */
    public interface RunnableRemover {
        void remove(Runnable runnable);
    }

    private final Runnable task;
    private final RunnableRemover remover;
    /** Set by cancel or by the one run; both are final. */
    private volatile boolean done;

    public CancelableTask(@NonNull Runnable task, @NonNull RunnableRemover remover) {
        this.task = task;
        this.remover = remover;
    }

    @Override
    public void run() {
        if (done) {
            return;
        }
        done = true;
        task.run();
    }

    @Override
    public void cancel() {
        done = true;
        remover.remove(this);
    }
}
