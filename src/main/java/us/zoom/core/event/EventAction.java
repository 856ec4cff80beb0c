/*
 * A named unit of UI work queued with EventTaskManager.push: a newer action under the same name
 * replaces one still waiting. It runs against the element it was queued on once that element is
 * resumed.
 */
package us.zoom.core.event;

import androidx.annotation.NonNull;

public abstract class EventAction {

    @NonNull
    private final String mName;

    public EventAction(@NonNull String name) {
        mName = name;
    }

    @NonNull
    public String getName() {
        return mName;
    }

    public abstract void run(@NonNull IUIElement element);
}
