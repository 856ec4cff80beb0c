/*
 * Callback for a check-state change, carrying the view, its position and the new state.
 */
package us.zoom.zmsg.photopicker;

import android.view.View;

public interface OnItemCheckListener {
    void onCheckChanged(View view, int position, boolean isChecked);
}
