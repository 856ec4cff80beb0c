/*
 * The emoji that start with one character, by their full sequence, and the length of the longest
 * of them, so a parser knows how far to look ahead from that character.
 */
package us.zoom.core.data.emoji;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class EmojiCandidates {

    private final Map<String, EmojiItem> emojiMap = new HashMap<>();
    private int maxLength;

    public void add(@NonNull EmojiItem item) {
        emojiMap.put(item.getKey(), item);
        maxLength = Math.max(maxLength, item.getKey().length());
    }

    public int getMaxLength() {
        return maxLength;
    }

    @NonNull
    public Map<String, EmojiItem> getEmojiMap() {
        return emojiMap;
    }
}
