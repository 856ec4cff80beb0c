/*
 * Callback contract for being told when something is hidden or shown.
 */
package us.zoom.libtools.model;

public interface VisibilityListener {
    void onHide();
    void onShow();
}
