/*
 * Knows which character sequences are emoji and the typeface they are drawn with. The index holds
 * every code point of the Unicode emoji blocks, alone and followed by the emoji presentation
 * selector (U+FE0F), keyed by the sequence's first char; it is built once, on first use. The
 * typeface is the platform's default family, whose fallback fonts draw emoji.
 */
package com.belrozo.videobox.emoji;

import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import us.zoom.core.data.emoji.EmojiCandidates;
import us.zoom.core.data.emoji.EmojiItem;

public class EmojiParseHandler {

    /** First and last code point of each Unicode block made of emoji. */
    private static final int[][] EMOJI_BLOCKS = {
            {0x2600, 0x27BF}, {0x1F300, 0x1F5FF}, {0x1F600, 0x1F64F}, {0x1F680, 0x1F6FF},
            {0x1F900, 0x1F9FF}, {0x1FA70, 0x1FAFF},
    };
    private static final String PRESENTATION_SELECTOR = "\uFE0F";

    private static EmojiParseHandler sInstance;

    @Nullable
    private Map<Character, EmojiCandidates> emojiIndex;

    @NonNull
    public static synchronized EmojiParseHandler getInstance() {
        if (sInstance == null) {
            sInstance = new EmojiParseHandler();
        }
        return sInstance;
    }

    @Nullable
    public Typeface getTypeface() {
        return Typeface.DEFAULT;
    }

    @NonNull
    public synchronized Map<Character, EmojiCandidates> getEmojiIndex() {
        if (emojiIndex == null) {
            Map<Character, EmojiCandidates> index = new HashMap<>();
            for (int[] block : EMOJI_BLOCKS) {
                for (int codePoint = block[0]; codePoint <= block[1]; codePoint++) {
                    String emoji = new String(Character.toChars(codePoint));
                    EmojiCandidates candidates = index.get(emoji.charAt(0));
                    if (candidates == null) {
                        candidates = new EmojiCandidates();
                        index.put(emoji.charAt(0), candidates);
                    }
                    candidates.add(new EmojiItem(emoji));
                    candidates.add(new EmojiItem(emoji + PRESENTATION_SELECTOR));
                }
            }
            emojiIndex = index;
        }
        return emojiIndex;
    }
}
