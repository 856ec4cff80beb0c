/*
 * A category of emoji shown as one tab of the emoji panel: its name and its emoji, in order.
 */
package us.zoom.core.data.emoji;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmojiCategory {

    @NonNull
    private final String mName;
    @NonNull
    private final List<String> mEmojis;

    public EmojiCategory(@NonNull String name, @NonNull List<String> emojis) {
        mName = name;
        mEmojis = Collections.unmodifiableList(new ArrayList<>(emojis));
    }

    @NonNull
    public String getName() {
        return mName;
    }

    @NonNull
    public List<String> getEmojis() {
        return mEmojis;
    }
}
