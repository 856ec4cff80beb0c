/*
 * Draws the app's special emoji as pictures. The emoji package adds each special emoji (its
 * character sequence and its picture); process then covers every occurrence of those sequences in
 * a text with a resizable image span of the picture, leaving runs already covered alone. With no
 * special emoji added, text passes unchanged.
 */
package com.belrozo.videobox.emoji;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

import us.zoom.libtools.model.ResizableImageSpan;

public class SpecialEmojiProcessor {

    private static SpecialEmojiProcessor sInstance;

    /** Picture of each special emoji by its character sequence, in the order they were added. */
    private final Map<String, Drawable.ConstantState> pictures = new LinkedHashMap<>();

    @NonNull
    public static synchronized SpecialEmojiProcessor getInstance() {
        if (sInstance == null) {
            sInstance = new SpecialEmojiProcessor();
        }
        return sInstance;
    }

    public synchronized void addSpecialEmoji(@NonNull String sequence, @NonNull Drawable picture) {
        Drawable.ConstantState state = picture.getConstantState();
        if (!sequence.isEmpty() && state != null) {
            pictures.put(sequence, state);
        }
    }

    @NonNull
    public synchronized SpannableStringBuilder process(@NonNull SpannableStringBuilder text) {
        String plain = text.toString();
        for (Map.Entry<String, Drawable.ConstantState> entry : pictures.entrySet()) {
            String sequence = entry.getKey();
            for (int start = plain.indexOf(sequence); start >= 0; start = plain.indexOf(sequence, start + 1)) {
                int end = start + sequence.length();
                if (text.getSpans(start, end, ResizableImageSpan.class).length == 0) {
                    text.setSpan(new ResizableImageSpan(entry.getValue().newDrawable()), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return text;
    }
}
