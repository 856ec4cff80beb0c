/*
 * Marks a run of text that is one emoji and draws (and measures) it with the emoji typeface of
 * EmojiParseHandler. The tag names who marked it.
 */
package com.belrozo.videobox.emoji;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;

public class EmojiTagSpan extends MetricAffectingSpan {

    @NonNull
    private final String tag;

    public EmojiTagSpan(@NonNull String tag) {
        this.tag = tag;
    }

    @NonNull
    public String getTag() {
        return tag;
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    private static void apply(TextPaint paint) {
        Typeface typeface = EmojiParseHandler.getInstance().getTypeface();
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }
}
