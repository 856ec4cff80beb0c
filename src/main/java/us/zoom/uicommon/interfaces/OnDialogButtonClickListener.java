/*
 * Told which button of a two-button dialog the user pressed.
 */
package us.zoom.uicommon.interfaces;

public interface OnDialogButtonClickListener {
    void onPositiveClick();

    void onNegativeClick();
}
