/*
 * One emoji the app knows: the character sequence that stands for it in text.
 */
package us.zoom.core.data.emoji;

import androidx.annotation.NonNull;

public class EmojiItem {

    @NonNull
    private final String key;

    public EmojiItem(@NonNull String key) {
        this.key = key;
    }

    @NonNull
    public String getKey() {
        return key;
    }
}
