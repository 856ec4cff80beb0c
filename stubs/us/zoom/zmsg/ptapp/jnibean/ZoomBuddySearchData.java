/*
 * Stand-in for the chat engine's buddy search result: the people the last searchBuddyByKeyV2
 * found, in the order the directory holds them.
 */
package us.zoom.zmsg.ptapp.jnibean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ZoomBuddySearchData {

    @NonNull
    private final List<ZoomBuddy> buddies;

    public ZoomBuddySearchData(@NonNull List<ZoomBuddy> buddies) {
        this.buddies = new ArrayList<>(buddies);
    }

    public int getBuddyCount() {
        return buddies.size();
    }

    @Nullable
    public ZoomBuddy getBuddyAt(int index) {
        return index >= 0 && index < buddies.size() ? buddies.get(index) : null;
    }
}
