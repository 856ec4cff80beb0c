/*
 * The custom emoji of the user's organization, as the chat knows them; their category is named
 * "custom".
 */
package com.belrozo.videobox.emoji;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.data.emoji.EmojiCategory;
import us.zoom.core.interfaces.emoji.CustomEmojiHandler;

public class DefaultCustomEmojiHandler implements CustomEmojiHandler {

    private final List<String> mEmojis = new ArrayList<>();

    @NonNull
    @Override
    public synchronized EmojiCategory getCategory() {
        return new EmojiCategory("custom", mEmojis);
    }
}
