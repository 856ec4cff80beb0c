/*
 * A unit of UI work queued on an EventTaskManager and run once its element is resumed. The manager
 * calls run(EventUIElement); a task that only needs the target overrides run(EventTaskTarget), to which
 * the first hands on by default.
 */
package us.zoom.core.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class EventTask {

    /** Name of the task, for logs; may be null. */
    @Nullable
    private final String mName;

    public EventTask() {
        this(null);
    }

    public EventTask(@Nullable String name) {
        mName = name;
    }

    @Nullable
    public String getName() {
        return mName;
    }

    public void run(@NonNull EventUIElement element) {
        run((EventTaskTarget) element);
    }

    public void run(@NonNull EventTaskTarget target) {
    }
}
