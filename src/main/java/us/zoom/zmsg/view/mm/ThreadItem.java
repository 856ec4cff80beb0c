/*
 * One thread in a list of threads: its title and the time of its latest message.
 */
package us.zoom.zmsg.view.mm;

import androidx.annotation.Nullable;

public class ThreadItem {

    @Nullable
    private final String title;
    private final long timeStamp;

    public ThreadItem(@Nullable String title, long timeStamp) {
        this.title = title;
        this.timeStamp = timeStamp;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
