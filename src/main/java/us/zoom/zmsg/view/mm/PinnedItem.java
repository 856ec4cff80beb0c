/*
 * A chat the user pinned to the top of the chat list, with the status the list sorts by.
 */
package us.zoom.zmsg.view.mm;

import us.zoom.zmsg.model.MessageStatus;

/**
 * Every value is final and set once by the constructor, so an item never changes after it is made;
 * a chat whose status, mute or priority changes needs a new PinnedItem. The getters only hand
 * these values to readers of MessageStatus.
 */
public class PinnedItem implements MessageStatus {

    private final long rowId;
    private final long timeStamp;
    private final int status;
    private final boolean self;
    private final int type;
    private final boolean sent;
    private final boolean muted;
    private final int priority;

    /**
     * The arguments follow the field order; the three booleans (self, sent, muted) sit apart, and
     * a swapped pair would still compile.
     */
    public PinnedItem(long rowId, long timeStamp, int status, boolean self, int type, boolean sent, boolean muted,
            int priority) {
        this.rowId = rowId;
        this.timeStamp = timeStamp;
        this.status = status;
        this.self = self;
        this.type = type;
        this.sent = sent;
        this.muted = muted;
        this.priority = priority;
    }

    @Override
    public long getRowId() {
        return rowId;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public boolean isSelf() {
        return self;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean isSent() {
        return sent;
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public int getPriority() {
        return priority;
    }
}
