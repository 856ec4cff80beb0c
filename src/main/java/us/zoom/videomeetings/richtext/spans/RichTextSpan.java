/*
 * Draws the text it covers as a chip: a rounded box, bordered or filled, around the text, with
 * padding inside. The chip takes the width of its text plus the padding.
 */
package us.zoom.videomeetings.richtext.spans;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class RichTextSpan extends ReplacementSpan {

    @NonNull
    private final Context context;
    /** Text colour; 0 keeps the field's own. */
    private int textColor;
    /** Fill of the box; 0 leaves it unfilled. */
    private int backgroundColor;
    private boolean bordered = true;
    private int padding;

    public RichTextSpan(@NonNull Context context) {
        this.context = context;
    }

    public void setColors(@ColorRes int textColorRes, @ColorRes int backgroundColorRes) {
        // Both resources are resolved together; a colour resolving to 0 (fully transparent) is
        // treated by draw as unset.
        textColor = ContextCompat.getColor(context, textColorRes);
        backgroundColor = ContextCompat.getColor(context, backgroundColorRes);
    }

    public void setBordered(boolean bordered) {
        this.bordered = bordered;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Filling fm with the paint's own metrics keeps the line as tall as plain text would
            // make it.
            paint.getFontMetricsInt(fm);
        }
        // Width is the measured text rounded to whole pixels plus padding on both sides: text
        // measuring 40.4 px with padding 8 gives 40 + 16 = 56.
        return Math.round(paint.measureText(text, start, end)) + 2 * padding;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
            int bottom, @NonNull Paint paint) {
        // The paint is shared with the rest of the line, so its colour and style are saved here
        // and restored at the end.
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        RectF box = new RectF(x, top, x + getSize(paint, text, start, end, null), bottom);
        // Half the box height as corner radius makes both ends fully round.
        float radius = (bottom - top) / 2f;
        if (backgroundColor != 0) {
            paint.setColor(backgroundColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(box, radius, radius, paint);
        }
        // Border and text share one colour and are drawn after the fill, so both sit on top of it.
        paint.setColor(textColor != 0 ? textColor : oldColor);
        if (bordered) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(box, radius, radius, paint);
        }
        // Fill is set again because the border step may have left stroke mode, which would draw
        // outlined glyphs.
        paint.setStyle(Paint.Style.FILL);
        // The text starts one padding in from the box's left edge, on the line's baseline y.
        canvas.drawText(text, start, end, x + padding, y, paint);
        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }
}
