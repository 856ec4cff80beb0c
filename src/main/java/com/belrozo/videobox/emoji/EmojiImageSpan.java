/*
 * Draws a custom emoji from its picture file in place of the text it covers, as a square of the
 * size set with setSize (its initial size until then; nothing is drawn while the size is not
 * positive or the picture cannot be read). It keeps the emoji's own text, for copying and reading
 * out.
 */
package com.belrozo.videobox.emoji;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmojiImageSpan extends ReplacementSpan {

    @NonNull
    private final CharSequence text;
    @NonNull
    private final String sourcePath;
    private int width;
    private int height;
    /** The picture, read from sourcePath on first draw. */
    @Nullable
    private Bitmap bitmap;

    public EmojiImageSpan(@NonNull CharSequence text, @NonNull String sourcePath, int size) {
        this.text = text;
        this.sourcePath = sourcePath;
        this.width = size;
        this.height = size;
    }

    @NonNull
    public CharSequence getText() {
        return text;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
            @Nullable Paint.FontMetricsInt fm) {
        return Math.max(width, 0);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top,
            int y, int bottom, @NonNull Paint paint) {
        if (width <= 0 || height <= 0) {
            return;
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(sourcePath);
        }
        if (bitmap != null) {
            int left = (int) x;
            canvas.drawBitmap(bitmap, null, new Rect(left, bottom - height, left + width, bottom), paint);
        }
    }
}
