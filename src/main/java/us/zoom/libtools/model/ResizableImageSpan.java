/*
 * Image span whose drawable bounds are set explicitly through setSize; width and height start at 0
 * until a valid size is applied.
 */
package us.zoom.libtools.model;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class ResizableImageSpan extends ImageSpan {
    public int width;
    public int height;

    /**
     * you have to call span.setSize(...) to make sure it will being showed correctly
     */
    public ResizableImageSpan(Drawable drawable) {
        super(drawable);
    }

    public void setSize(int w, int h) {
        // Zero or negative sizes, and the size already set, are ignored.
        if (w > 0 && h > 0 && (width != w || height != h)) {
            Drawable drawable = getDrawable();
            drawable.setBounds(0, 0, w, h);
            this.width = w;
            this.height = h;
        }
    }
}
