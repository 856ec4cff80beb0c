/*
 * How an avatar is shaped when shown (in a RoundedInsetDrawable): a circle, or corners rounded by
 * a ratio of its size, with an optional border. Width and height are the avatar's largest size in
 * pixels. Immutable; part of the AvatarUrl model, so equal params give equal Glide cache keys.
 */
package us.zoom.libtools.avatar;

import androidx.annotation.NonNull;

public class AvatarParams {
    /** Corner radius as a share of the avatar's width (and height), e.g. 0.25. */
    private final float cornerRatio;
    private final int borderColor;
    private final boolean circle;
    private final int width;
    private final int height;
    /** Border stroke in pixels; 0 draws none. */
    private final int borderWidth;

    public AvatarParams(float cornerRatio, int borderColor, boolean circle, int width, int height, int borderWidth) {
        this.cornerRatio = cornerRatio;
        this.borderColor = borderColor;
        this.circle = circle;
        this.width = width;
        this.height = height;
        this.borderWidth = borderWidth;
    }

    public float getCornerRatio() {
        return cornerRatio;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public boolean isCircle() {
        return circle;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AvatarParams)) {
            return false;
        }
        return toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "AvatarParams{ratio=" + cornerRatio + ", borderColor=" + borderColor + ", circle=" + circle
                + ", size=" + width + "x" + height + ", borderWidth=" + borderWidth + '}';
    }
}
