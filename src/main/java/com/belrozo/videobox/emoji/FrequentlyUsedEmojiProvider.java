/*
 * The emoji the user sent most recently, kept in the app's settings (newest first); their
 * category is named "frequently_used", and there is none while the user has sent none.
 */
package com.belrozo.videobox.emoji;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import us.zoom.core.data.emoji.EmojiCategory;
import us.zoom.libtools.storage.PreferenceUtil;

public class FrequentlyUsedEmojiProvider {

    /** Setting that holds the emoji, separated by spaces. */
    public static final String PREF_FREQUENTLY_USED = "emoji_frequently_used";

    private final List<String> mEmojis = new ArrayList<>();

    public synchronized void load() {
        mEmojis.clear();
        String saved = PreferenceUtil.readStringValue(PREF_FREQUENTLY_USED, "");
        if (saved != null && !saved.trim().isEmpty()) {
            mEmojis.addAll(Arrays.asList(saved.trim().split(" +")));
        }
    }

    @Nullable
    public synchronized EmojiCategory getCategory() {
        return mEmojis.isEmpty() ? null : new EmojiCategory("frequently_used", mEmojis);
    }
}
