/*
 * Wraps a drawable with a zero inset, clips it to a rounded rectangle or centred circle inside the
 * stroke width, and then strokes that outline. When both maximum dimensions are set, the intrinsic
 * size fits the shorter side to the smaller maximum and scales the longer side to keep the aspect
 * ratio. The setters change stored fields only; the new values show on the next draw or size
 * query.
 */
package us.zoom.libtools.image;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public class RoundedInsetDrawable extends InsetDrawable {
    private int strokeWidth;
    private int strokeColor;
    private float cornerRadiusRatio;
    private boolean circular;
    private int maxWidth;
    private int maxHeight;

    /**
     * cornerRadiusRatio is a fraction of the inner width and height, not a pixel value.
     */
    public RoundedInsetDrawable(Drawable drawable, float cornerRadiusRatio, int strokeColor, boolean circular, int maxWidth, int maxHeight, int strokeWidth) {
        super(drawable, 0);
        this.cornerRadiusRatio = cornerRadiusRatio;
        this.strokeColor = strokeColor;
        this.circular = circular;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.strokeWidth = strokeWidth;
    }

    /**
     * Returns true when either dimension changed, so the caller can decide whether to re-measure.
     */
    public boolean setMaxSize(int width, int height) {
        boolean updated = false;
        if (maxWidth != width) {
            maxWidth = width;
            updated = true;
        }

        if (maxHeight != height) {
            maxHeight = height;
            updated = true;
        }

        return updated;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Rect inRect = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);

        // Keeps the outline inside the bounds. For example, 100x100 bounds with stroke 4 leave a
        // 92x92 inner rectangle.
        inRect.inset(strokeWidth, strokeWidth);

        RectF rectF = new RectF(inRect);

        // Shrinks the longer side to a centred square. For example, 92x60 becomes 60x60 with dx
        // 16.
        if (circular) {
            float diameter = Math.min(rectF.width(), rectF.height());
            float dx = (rectF.width() - diameter) / 2.0f;
            float dy = (rectF.height() - diameter) / 2.0f;
            rectF.inset(dx, dy);
        }
        // The radii use the rectangle after the square crop. For example, ratio 0.5 on 92x60
        // gives rx 30 and ry 30.
        float rx = cornerRadiusRatio * rectF.width();
        float ry = cornerRadiusRatio * rectF.height();

        Path path = new Path();
        path.addRoundRect(rectF, rx, ry, Path.Direction.CCW);

        // save and restore limit the clip to the wrapped drawable, so the stroke drawn afterwards
        // is not clipped.
        canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restore();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawPath(path, paint);
    }

    /**
     * For example, maxima 100x80 give size 80. An intrinsic 200x100 image then reports height 80
     * and width 160, since the shorter side gets size.
     */
    @Override
    public int getIntrinsicHeight() {
        if (maxWidth > 0 && maxHeight > 0) {
            int size = Math.min(maxWidth, maxHeight);
            if (super.getIntrinsicWidth() >= super.getIntrinsicHeight()) {
                return size;
            }
            return (size * super.getIntrinsicHeight()) / super.getIntrinsicWidth();
        }

        return super.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        // Mirrors getIntrinsicHeight: width is size unless the image is wider than it is tall, in
        // which case it scales by w/h.
        if (maxWidth > 0 && maxHeight > 0) {
            int size = Math.min(maxWidth, maxHeight);
            if (super.getIntrinsicWidth() <= super.getIntrinsicHeight()) {
                return size;
            }
            return (size * super.getIntrinsicWidth()) / super.getIntrinsicHeight();
        }

        return super.getIntrinsicWidth();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setCornerRadiusRatio(float cornerRadiusRatio) {
        this.cornerRadiusRatio = cornerRadiusRatio;
    }
}
