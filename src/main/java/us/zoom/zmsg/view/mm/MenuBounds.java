/*
 * The area of the screen a menu over a message may use.
 */
package us.zoom.zmsg.view.mm;

public class MenuBounds {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public MenuBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
