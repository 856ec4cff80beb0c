/*
 * Runs runnables on a handler chosen by subclasses, or on the main looper when it is idle, and
 * ties each task to a LifecycleOwner so that it is cancelled at ON_DESTROY. Every post path wraps
 * the caller's runnable in SafeRunnable and then in a CancelableTask, whose RunnableRemover knows
 * how to take it back out of the queue it was put in. getHandler picks the queue through the three
 * subclass hooks, and bindCancelOnDestroy registers the destroy observer on the main thread. Each
 * call returns its CancelableTask as a Cancelable, so callers can cancel it themselves before the
 * owner is destroyed.
 */
package us.zoom.libtools.core;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class AbsExecutor {

    private static final String TAG = "AbsExecutor";

    /**
     * Cached custom handler. It stays null until the first getHandler call made while
     * usesCustomHandler returns true, and the fallback path never sets it.
     */
    private Handler handler;

    /**
     * The custom handler is created once and reused. When usesCustomHandler is false,
     * createFallbackHandler is called again on every call and its result is not stored, so that
     * hook alone decides whether repeated posts share one Handler.
     */
    private Handler getHandler() {
        if (handler == null) {
            if (usesCustomHandler()) {
                handler = createHandler();
            } else {
                return createFallbackHandler();
            }
        }
        return handler;
    }

    /**
     * Posts the given runnable to this executor's handler with lifecycle-based cancellation.
     * The returned task is cancelled when the owner reaches ON_DESTROY.
     */
    public Cancelable postWithLifecycle(@NonNull final LifecycleOwner lifecycleOwner,
                                        @NonNull final Runnable runnable) {
        // The remover below captures this same handler. Cancel therefore removes the task from the
        // queue it was posted to, even if a later getHandler call would return a different
        // fallback handler.
        final Handler handler = getHandler();
        final CancelableTask task = new CancelableTask(new SafeRunnable(runnable), new CancelableTask.RunnableRemover() {
            @Override
            public void remove(Runnable runnable) {
                handler.removeCallbacks(runnable);
            }
        });
        handler.post(task);
        bindCancelOnDestroy(lifecycleOwner, new DestroyCallback() {
            @Override
            public void onDestroy() {
                task.cancel();
            }
        });
        return task;
    }

    /**
     * Schedules the given runnable to execute when the main looper queue is idle,
     * with lifecycle-based cancellation.
     */
    public Cancelable postWhenIdle(@NonNull final LifecycleOwner lifecycleOwner,
                                   @NonNull final Runnable runnable) {
        // The idle handler is created first so the remover closure can refer to it. Its
        // pendingTask is filled in once the CancelableTask exists, and before the handler is
        // registered.
        final IdleHandlerTask idleTask = new IdleHandlerTask();
        final CancelableTask task = new CancelableTask(new SafeRunnable(runnable), new CancelableTask.RunnableRemover() {
            @Override
            public void remove(Runnable runnable) {
                // Cancelling unregisters the idle handler, so queueIdle is not called for this
                // task afterwards.
                Looper.getMainLooper().getQueue().removeIdleHandler(idleTask);
            }
        });
        idleTask.pendingTask = task;
        // This is always the main looper's queue and does not depend on getHandler, so idle tasks
        // run on the main thread whatever handler the subclass supplies.
        Looper.getMainLooper().getQueue().addIdleHandler(idleTask);
        bindCancelOnDestroy(lifecycleOwner, new DestroyCallback() {
            @Override
            public void onDestroy() {
                task.cancel();
            }
        });
        return task;
    }

    /**
     * Posts the given runnable to this executor's handler with a delay and lifecycle-based
     * cancellation. The returned task is cancelled when the owner reaches ON_DESTROY.
     */
    public Cancelable postDelayedWithLifecycle(@NonNull final LifecycleOwner lifecycleOwner,
                                               final long delay,
                                               @NonNull final Runnable runnable) {
        final Handler handler = getHandler();
        final CancelableTask task = new CancelableTask(new SafeRunnable(runnable), new CancelableTask.RunnableRemover() {
            @Override
            public void remove(Runnable runnable) {
                handler.removeCallbacks(runnable);
            }
        });
        // delay is in milliseconds, as Handler.postDelayed takes it. A zero delay queues the task
        // to run as soon as the looper reaches it.
        handler.postDelayed(task, delay);
        bindCancelOnDestroy(lifecycleOwner, new DestroyCallback() {
            @Override
            public void onDestroy() {
                task.cancel();
            }
        });
        return task;
    }

    /**
     * Runs the given runnable synchronously if called on the given looper; otherwise posts it
     * to this executor's handler with lifecycle-based cancellation.
     */
    protected Cancelable postOnLooper(@NonNull final LifecycleOwner lifecycleOwner,
                                      @NonNull final Looper looper,
                                      @NonNull final Runnable runnable) {
        // Result for the synchronous path. It wraps the raw runnable with NO_OP_CALLBACK, so
        // cancelling it has nothing to remove, and no destroy observer is bound for it.
        CancelableTask task = new CancelableTask(runnable, NO_OP_CALLBACK);
        // On the target looper's own thread the runnable runs at once, inside this call. Otherwise
        // it is posted to the handler from getHandler, whose looper the subclass chooses; the
        // looper argument is used only for this comparison.
        if (Looper.myLooper() == looper) {
            new SafeRunnable(runnable).run();
        } else {
            final Handler handler = getHandler();
            final CancelableTask postedTask = new CancelableTask(new SafeRunnable(runnable), new CancelableTask.RunnableRemover() {
                @Override
                public void remove(Runnable runnable) {
                    handler.removeCallbacks(runnable);
                }
            });
            handler.post(postedTask);
            bindCancelOnDestroy(lifecycleOwner, new DestroyCallback() {
                @Override
                public void onDestroy() {
                    postedTask.cancel();
                }
            });
            task = postedTask;
        }
        return task;
    }

    /**
     * Registers a lifecycle observer that invokes the given callback when the lifecycle reaches
     * ON_DESTROY state.
     */
    private void bindCancelOnDestroy(@NonNull final LifecycleOwner lifecycleOwner,
                                     @NonNull final DestroyCallback callback) {
        // Wrapped in a Runnable so that the observer is always added on the main thread, which
        // androidx Lifecycle requires for addObserver.
        final Runnable bindRunnable = new Runnable() {
            @Override
            public void run() {
                lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner,
                                               @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            callback.onDestroy();
                            // The observer removes itself after firing, so each binding calls its
                            // callback at most once and the lifecycle drops its reference to the
                            // task.
                            lifecycleOwner.getLifecycle().removeObserver(this);
                        }
                    }
                });
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bindRunnable.run();
        } else {
            // A new main-looper Handler is made on each call; it is used only to move the
            // registration onto the main thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(bindRunnable);
        }
    }

    private interface DestroyCallback {
        void onDestroy();
    }

    /**
     * Shared remover for tasks that were never queued, used by the synchronous branch of
     * postOnLooper.
     */
    static final CancelableTask.RunnableRemover NO_OP_CALLBACK = new CancelableTask.RunnableRemover() {
        @Override
        public void remove(Runnable runnable) {
            // no-op
        }
    };

    /**
     * Hook method for subclasses to indicate whether the Handler from {@link #createHandler()}
     * is created once and reused; otherwise {@link #createFallbackHandler()} is used.
     *
     * @return true if we should use the custom Handler; false otherwise
     */
    protected abstract boolean usesCustomHandler();

    /**
     * Hook method for subclasses to create an instance of Handler.
     *
     * @return an instance of Handler
     */
    protected abstract Handler createHandler();

    /**
     * Hook method for subclasses to provide the Handler used when the custom Handler is not used.
     *
     * @return an instance of Handler
     */
    protected abstract Handler createFallbackHandler();

    /**
     * One-shot idle callback. queueIdle returns false, which makes MessageQueue drop it after its
     * first call, so each task runs at most once when the queue is idle.
     */
    protected static class IdleHandlerTask implements MessageQueue.IdleHandler {

        /**
         * Set by postWhenIdle before registration; while it is null, queueIdle does nothing.
         */
        Runnable pendingTask;

        IdleHandlerTask() {
        }

        @Override
        public boolean queueIdle() {
            Runnable task = pendingTask;
            if (task != null) {
                task.run();
            }
            // never call me again
            return false;
        }
    }

}
