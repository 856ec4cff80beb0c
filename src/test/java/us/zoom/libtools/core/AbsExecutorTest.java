/*
 * Exercises AbsExecutor's lifecycle-bound posting through a small subclass whose handlers both sit
 * on the main looper. Each test builds a live activity and posts lambdas that append to a shared
 * list. It then advances Robolectric's paused main looper by hand with idle() or idleFor(), so
 * nothing runs until the test says so, and the list shows exactly which tasks ran and in what
 * order. The postOnLooper check is the exception: it asserts with no looper step at all.
 */
package us.zoom.libtools.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.belrozo.videobox.IMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Tasks posted for a screen run, and those still pending are cancelled when it is destroyed. */
@RunWith(RobolectricTestRunner.class)
public class AbsExecutorTest {

    /** An executor whose tasks run on the main thread, as the app's screens subclass it. */
    private static class MainExecutor extends AbsExecutor {
        @Override
        protected boolean usesCustomHandler() {
            return true;
        }

        /**
         * Bound to the main looper, so posted tasks wait in the queue that the tests drain
         * explicitly.
         */
        @Override
        protected Handler createHandler() {
            return new Handler(Looper.getMainLooper());
        }

        /**
         * The fallback uses the same looper, so whichever handler the executor picks, tasks share
         * one queue and one order.
         */
        @Override
        protected Handler createFallbackHandler() {
            return new Handler(Looper.getMainLooper());
        }
    }

    @Test
    public void postedTasksRunAndPendingOnesAreCancelledAtDestroy() {
        // setup() takes the activity through create, start and resume; the controller is kept so
        // the test can destroy the screen later.
        ActivityController<IMActivity> screen = Robolectric.buildActivity(IMActivity.class).setup();
        MainExecutor executor = new MainExecutor();
        List<String> ran = new ArrayList<>();

        executor.postWithLifecycle(screen.get(), () -> ran.add("now"));
        // With the clock paused, idle() below only runs work already due, so this task is still
        // queued when the screen is destroyed.
        executor.postDelayedWithLifecycle(screen.get(), 1000, () -> ran.add("later"));
        executor.postWhenIdle(screen.get(), () -> ran.add("idle"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("now", "idle"), ran);

        screen.pause().stop().destroy();
        // Two seconds passes the one-second delay: had destruction left the delayed task queued,
        // "later" would be appended here and the list would hold three items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("now", "idle"), ran);
    }

    @Test
    public void cancelledTaskDoesNotRunAndAFailingTaskDoesNotStopTheNext() {
        IMActivity screen = Robolectric.buildActivity(IMActivity.class).setup().get();
        MainExecutor executor = new MainExecutor();
        List<String> ran = new ArrayList<>();

        Cancelable cancelled = executor.postWithLifecycle(screen, () -> ran.add("cancelled"));
        executor.postWithLifecycle(screen, () -> {
            throw new IllegalStateException("task failure");
        });
        executor.postWithLifecycle(screen, () -> ran.add("next"));
        // Cancelled while the paused looper still holds it, before any task has run.
        cancelled.cancel();
        // The throwing task sits between the other two; "next" still being appended shows its
        // exception did not stop the queue.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("next"), ran);
    }

    @Test
    public void postOnLooperRunsAtOnceOnThatLoopersThread() {
        IMActivity screen = Robolectric.buildActivity(IMActivity.class).setup().get();
        List<String> ran = new ArrayList<>();

        // No looper step follows, so "sync" has to be appended during this call; the test already
        // runs on the main looper's thread.
        new MainExecutor().postOnLooper(screen, Looper.getMainLooper(), () -> ran.add("sync"));

        assertTrue(ran.contains("sync"));
    }
}
