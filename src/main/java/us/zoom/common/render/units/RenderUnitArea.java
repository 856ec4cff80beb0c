/*
 * An area of the render view in pixels.
 */
package us.zoom.common.render.units;

public class RenderUnitArea {

    private final int mWidth;
    private final int mHeight;

    public RenderUnitArea(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
