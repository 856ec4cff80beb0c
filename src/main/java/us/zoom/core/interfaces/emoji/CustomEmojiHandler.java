/*
 * Handles the organization's custom emoji: their category for the emoji panel.
 */
package us.zoom.core.interfaces.emoji;

import androidx.annotation.NonNull;

import us.zoom.core.data.emoji.EmojiCategory;

public interface CustomEmojiHandler {

    @NonNull
    EmojiCategory getCategory();
}
