/*
 * One custom (uploaded) emoji reaction on a message, by its emoji id.
 */
package us.zoom.zmsg.view.mm;

import androidx.annotation.Nullable;

public class CustomEmojiItem {

    @Nullable
    private final String emojiId;

    public CustomEmojiItem(@Nullable String emojiId) {
        this.emojiId = emojiId;
    }

    @Nullable
    public String getEmojiId() {
        return emojiId;
    }
}
