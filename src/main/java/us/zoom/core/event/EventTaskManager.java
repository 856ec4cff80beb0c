/*
 * Queues UI work for one screen element and runs it on the main thread while the element is resumed:
 * work posted while it is resumed runs at once, work posted while it is paused waits, in posting order,
 * until setResumed(true). A pushed action replaces a waiting action of the same name.
 */
package us.zoom.core.event;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class EventTaskManager {

    @NonNull
    private final EventUIElement mElement;
    /** Waiting work: EventTask or EventAction, in posting order. */
    private final List<Object> mPending = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mResumed;

    public EventTaskManager(@NonNull EventUIElement element) {
        mElement = element;
    }

    public void postTask(@NonNull EventTask task) {
        mPending.add(task);
        schedule();
    }

    /** Posts a task under a name, which only labels it: it queues like postTask. */
    public void post(@NonNull String name, @NonNull EventTask task) {
        postTask(task);
    }

    public void push(@NonNull String name, @NonNull EventAction action) {
        for (int i = mPending.size() - 1; i >= 0; i--) {
            Object o = mPending.get(i);
            if (o instanceof EventAction && name.equals(((EventAction) o).getName())) {
                mPending.remove(i);
            }
        }
        mPending.add(action);
        schedule();
    }

    public void setResumed(boolean resumed) {
        mResumed = resumed;
        schedule();
    }

    private void schedule() {
        if (mResumed && !mPending.isEmpty()) {
            mHandler.post(this::runPending);
        }
    }

    private void runPending() {
        while (mResumed && !mPending.isEmpty()) {
            Object o = mPending.remove(0);
            if (o instanceof EventTask) {
                ((EventTask) o).run(mElement);
            } else {
                ((EventAction) o).run(mElement);
            }
        }
    }
}
