/*
 * Stand-in for the PT contacts engine's buddy list: each buddy as the serialized record the engine
 * keeps (and passes to the meeting process as it is), in the order the engine loaded them.
 */
package us.zoom.zcontacts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class PTBuddyHelper {

    private final List<byte[]> mBuddies = new ArrayList<>();

    /** The engine loaded a buddy's record. */
    public synchronized void addBuddy(@NonNull byte[] record) {
        mBuddies.add(record);
    }

    public synchronized int getBuddyCount() {
        return mBuddies.size();
    }

    @Nullable
    public synchronized byte[] getBuddyBytesAt(int index) {
        return index >= 0 && index < mBuddies.size() ? mBuddies.get(index) : null;
    }
}
